/*
 * Keeps the main screen in step when the pager settles on a page. Each index gets its own refresh:
 * status bar setup for 0 and 1, status bar setup plus a bill total load or web status bar setup
 * for 2, and order stats for 3. After that, the bottom bar selection moves to the child at the
 * same index. Fragments are read from activity.fragments by position, so that list's order must
 * match the pager pages and the casts below. Scroll callbacks are ignored.
 */
package app.ui.listener2

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.bill.ui.BillSummaryFragment
import app.bill.ui.BillTotalFragment
import app.delivery.order.ui.BillFragment
import app.delivery.order.ui.MineFragment
import app.delivery.order.ui.OrderFragment
import com.zenrarel.delivery.R
import com.zenrarel.delivery.ui.MainActivity
import com.zenrarel.delivery.widget.BottomBarLayout
import com.gyf.immersionbar.ImmersionBar

class MainPageChangeListener(val activity: MainActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> {
                (activity.fragments[position] as OrderFragment).initImmersionBar()
            }
            1 -> {
                (activity.fragments[position] as BillFragment).initImmersionBar()
            }
            2 -> {
                // Index 2 holds either a BillSummaryFragment or a WebFragment; any other type
                // reaching the else branch makes its cast throw.
                if (activity.fragments[position] is BillSummaryFragment) {
                    val fragment = activity.fragments[position] as BillSummaryFragment
                    // The activity check skips setup for a fragment that is not attached yet, when
                    // ImmersionBar has no window to style.
                    if (fragment.activity != null) {
                        // Besides styling the status bar, this asks the first child fragment to
                        // load totals, which assumes that child is a BillTotalFragment.
                        ImmersionBar.with(fragment)
                            .titleBar(fragment.view?.findViewById<View>(R.id.topbar))
                            .transparentStatusBar()
                            .statusBarDarkFont(true)
                            .init()
                        (fragment.fragments[0] as BillTotalFragment).loadTotal()
                    }
                } else {
                    val fragment = activity.fragments[position] as WebFragment
                    if (fragment.activity != null) {
                        ImmersionBar.with(fragment)
                            .titleBar(fragment.view?.findViewById<View>(R.id.webview))
                            .transparentStatusBar()
                            .statusBarDarkFont(true)
                            .init()
                    }
                }
            }
            3 -> {
                (activity.fragments[position] as MineFragment).refreshOrderStats()
            }
        }

        val bottomLayout =
            activity.findViewById<BottomBarLayout>(R.id.layout_bottom_bar)

        // With one bar child or none, the selection is left untouched.
        if (bottomLayout.childCount > 1) {
            bottomLayout.clearSelection()
            // getChildAt returns null for a position past the last child, and then no click
            // happens. If the click reaches MainTabSelectListener, its index check keeps it from
            // setting the pager to the page it is already on.
            bottomLayout.getChildAt(position)?.performClick()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
