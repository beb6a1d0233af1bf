/*
 * Receives page change events for the summary pager; all three overrides have empty bodies, so
 * attaching it changes nothing.
 */
package app.bill.ui

import androidx.viewpager.widget.ViewPager

/**
 * 汇总页面切换监听
 */
class SummaryPageListener : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
