/*
 * Top-level bill screen: a three-item menu of 概述, 门店 and 渠道 over a ViewPager that holds the total
 * page, the shop period screen and the channel period screen in that order. The item click
 * listener is handed this fragment, so menu position and page position correspond one to one.
 */
package app.bill.ui

import app.delivery.adapter.BillMenuAdapter
import app.delivery.adapter.FragmentsAdapter
import app.base.ui.BaseFragment
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.BillMenuEntity
import kotlinx.android.synthetic.main.fraction_bill_summary.*

/**
 * 汇总：概述、门店、渠道
 */
class BillSummaryFragment : BaseFragment() {

    override fun getLayoutId(): Int =
        R.layout.fraction_bill_summary

    override fun observeData() {
        // A limit of 3 covers all three pages, so none of them is destroyed while paging.
        viewpager.offscreenPageLimit = 3
        viewpager.adapter = FragmentsAdapter(childFragmentManager, fragments)
        viewpager.addOnPageChangeListener(SummaryPageListener())
    }

    override fun loadData() {
    }

    override fun initView() {
        rv_menu.adapter = menuAdapter
        menuAdapter.apply {
            setOnItemClickListener(ReceivableItemClickListener(this@BillSummaryFragment))
            // Starts with 概述 selected, which matches pager page 0.
            selectedBill = menuItems[DEFAULT_INDEX]
            setList(menuItems)
        }
    }

    val menuAdapter: BillMenuAdapter by lazy {
        BillMenuAdapter(true)
    }

    val fragments by lazy {
        arrayListOf<BaseFragment>(
            BillTotalFragment(),
            BillPeriodMenuFragment(),
            BillPeriodTabFragment()
        )
    }

    private var menuItems: ArrayList<BillMenuEntity> =
        arrayListOf(BillMenuEntity("概述"), BillMenuEntity("门店"), BillMenuEntity("渠道"))

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
