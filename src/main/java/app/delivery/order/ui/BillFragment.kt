/*
 * Shows five history order lists in a ViewPager, with a menu RecyclerView acting as the tab strip.
 * Menu row i, pager page i and the "status" argument i line up. Tapping a row moves the pager, and
 * the pager's onPageSelected moves the highlight and reloads that page. Every reload goes through
 * the page at the ViewPager's current index, cast to OrderListFragment, with loadOrders(true).
 */
package app.delivery.order.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.delivery.adapter.BillMenuAdapter
import app.delivery.adapter.FragmentsAdapter
import app.base.ui.BaseFragment
import app.bill.listener.OrderListFragment
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.BillMenuEntity
import com.zenrarel.delivery.ui.home.SearchBillActivity
import com.gyf.immersionbar.ktx.immersionBar

class BillFragment : BaseFragment() {
    val menuAdapter: BillMenuAdapter by lazy { BillMenuAdapter() }


    /**
     * Order must match pagerFragments, because the row at index i selects page i.
     */
    private var menuItems = arrayListOf(
        BillMenuEntity("今日"),
        BillMenuEntity("昨日"),
        BillMenuEntity("本周"),
        BillMenuEntity("本月"),
        BillMenuEntity("上月")
    )


    override fun getLayoutId(): Int = R.layout.fragment_order_bill


    /**
     * History lists for status 0 to 4. refreshCurrentPage and initImmersionBar cast the element at
     * the current index to OrderListFragment, so only that type belongs here.
     */
    private val pagerFragments: List<BaseFragment> by lazy {
        listOf(
            OrderListFragment().apply {
                arguments = Bundle().apply {
                    putInt("status", 0)
                    putBoolean("isHistory", true)
                }
            },
            OrderListFragment().apply {
                arguments = Bundle().apply {
                    putInt("status", 1)
                    putBoolean("isHistory", true)
                }
            },
            OrderListFragment().apply {
                arguments = Bundle().apply {
                    putInt("status", 2)
                    putBoolean("isHistory", true)
                }
            },
            OrderListFragment().apply {
                arguments = Bundle().apply {
                    putInt("status", 3)
                    putBoolean("isHistory", true)
                }
            },
            OrderListFragment().apply {
                arguments = Bundle().apply {
                    putInt("status", 4)
                    putBoolean("isHistory", true)
                }
            },
        )
    }

    override fun initView() {
        requireView().findViewById<ImageView>(R.id.tv_search).setOnClickListener {
            // Extra "from" is 1 here, while OrderFragment opens the same activity without any
            // extra.
            startActivity(Intent(requireContext(), SearchBillActivity::class.java).apply {
                putExtra(
                    "from",
                    1
                )
            })
        }
        initImmersionBar()

        requireView().findViewById<RecyclerView>(R.id.rv_menu).adapter = menuAdapter
        // Jumps without animation. If the index differs, onPageSelected below then updates the
        // highlight and reloads. Tapping the row that is already current does not change the page,
        // so it does not reload.
        menuAdapter.setOnItemClickListener { adapter, view, position ->
            requireView().findViewById<ViewPager>(R.id.viewpager).setCurrentItem(
                position,
                false
            )
        }
        // Set before setList so the first bind already highlights the first row.
        menuAdapter.selectedBill = menuItems[0]
        menuAdapter.setList(menuItems)
        // A limit of size - 1 = 4 keeps all five pages alive once they are created, so switching
        // back does not rebuild them.
        requireView().findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit =
            pagerFragments.size - 1
        val adapter = FragmentsAdapter(childFragmentManager, pagerFragments)
        requireView().findViewById<ViewPager>(R.id.viewpager).adapter = adapter
        requireView().findViewById<ViewPager>(R.id.viewpager)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // notifyDataSetChanged redraws every row, which clears the old highlight as
                    // well as drawing the new one.
                    menuAdapter.selectedBill = (menuAdapter.getItem(position))
                    menuAdapter.notifyDataSetChanged()
                    refreshCurrentPage()
                }

            })
    }

    /**
     * Initial load for whichever page is current when data loading starts.
     */
    override fun loadData() {
        refreshCurrentPage()
    }

    override fun observeData() {

    }

    /**
     * Styles the status bar against the topbar view, then also reloads the page at the pager's
     * current index. initView calls it before the pager adapter is set.
     */
    fun initImmersionBar() {
        if (activity != null) {
            immersionBar {
                titleBar(view?.findViewById<View>(R.id.topbar))
                transparentStatusBar()
                statusBarDarkFont(true)
            }
            (pagerFragments[requireView().findViewById<ViewPager>(R.id.viewpager).currentItem] as OrderListFragment).loadOrders(true)
        }
    }

    /**
     * Uses the pager's current index as an index into pagerFragments. This relies on the
     * FragmentsAdapter pages being this same list in this order.
     */
    private fun refreshCurrentPage() {
        (pagerFragments[requireView().findViewById<ViewPager>(R.id.viewpager).currentItem] as OrderListFragment).loadOrders(true)
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    override fun onResume() {
        super.onResume()
    }
}
