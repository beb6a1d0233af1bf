/*
 * Receives page change events for the channel period pager; all three overrides have empty bodies,
 * so attaching it changes nothing.
 */
package app.bill.ui

import androidx.viewpager.widget.ViewPager

/**
 * 渠道时间段页面切换监听
 */
class DatePageListener : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }
}
