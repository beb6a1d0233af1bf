/*
 * Keeps TransactionActivity's menu adapter in step with its ViewPager: when a page is selected,
 * the adapter item at that position becomes the selected entry and the whole list redraws; scroll
 * events are ignored.
 */
package app.ui.listener3

import androidx.viewpager.widget.ViewPager
import com.zenrarel.delivery.entity.BillMenuEntity
import com.zenrarel.delivery.ui.user.TransactionActivity

class BillPageChangeListener(private val activity: TransactionActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        activity.menuAdapter.selected = activity.menuAdapter.getItem(position) as BillMenuEntity?
        activity.menuAdapter.notifyDataSetChanged()
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
