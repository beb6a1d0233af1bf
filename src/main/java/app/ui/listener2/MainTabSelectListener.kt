/*
 * Moves the main ViewPager to the tab index reported by the bottom bar, and writes currentItem
 * only when it differs, so selecting the page already shown does not set the pager again.
 */
package app.ui.listener2

import androidx.viewpager.widget.ViewPager
import com.zenrarel.delivery.R
import com.zenrarel.delivery.ui.MainActivity
import com.zenrarel.delivery.widget.BottomBarLayout

class MainTabSelectListener(val activity: MainActivity) : BottomBarLayout.TabSelectListener {
    override fun onTabSelected(index: Int) {
        if (activity.findViewById<ViewPager>(R.id.viewpager).currentItem != index) {
            activity.findViewById<ViewPager>(R.id.viewpager).currentItem = index
        }
    }
}
