/*
 * Lets the user switch shop statistics between four time periods: a menu list of four labels sits
 * beside a ViewPager of four BillDetailFragment pages. Both lists keep the same order, so menu
 * position i lines up with page i, and the item click listener is handed this fragment to act on a
 * selection.
 */
package app.bill.ui

import android.os.Bundle
import app.delivery.adapter.BillMenuAdapter2
import app.delivery.adapter.FragmentsAdapter
import app.base.ui.BaseFragment
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.BillMenuEntity
import kotlinx.android.synthetic.main.fraction_bill_period_menu.*

/**
 * 门店：按时间段切换的列表页
 */
class BillPeriodMenuFragment : BaseFragment() {

    override fun getLayoutId(): Int =
        R.layout.fraction_bill_period_menu

    override fun observeData() {
        // A limit of 3 with four pages keeps every page alive once it has been created.
        viewpager.offscreenPageLimit = 3
        viewpager.adapter = FragmentsAdapter(childFragmentManager, fragments)
        viewpager.addOnPageChangeListener(PeriodPageListener())
    }

    override fun loadData() {
    }

    override fun initView() {
        rv_menu.adapter = menuAdapter
        menuAdapter.apply {
            setEmptyView(R.layout.empty)
            setOnItemClickListener(OverdueItemClickListener(this@BillPeriodMenuFragment))
            // Index 0 marks "昨日" as selected at start, matching the first page, whose type is "1".
            selected = menuItems[DEFAULT_INDEX]
            setList(menuItems)
        }
    }

    val menuAdapter: BillMenuAdapter2 by lazy {
        BillMenuAdapter2()
    }

    val fragments by lazy {
        arrayListOf<BaseFragment>(BillDetailFragment().apply {
            val bundle = Bundle()
            bundle.putString("type", "1")
            arguments = bundle
        }, BillDetailFragment().apply {
            val bundle = Bundle()
            bundle.putString("type", "2")
            arguments = bundle
        }, BillDetailFragment().apply {
            val bundle = Bundle()
            bundle.putString("type", "3")
            arguments = bundle
        }, BillDetailFragment().apply {
            val bundle = Bundle()
            bundle.putString("type", "")
            arguments = bundle
        })
    }

    private var menuItems: ArrayList<BillMenuEntity> =
        arrayListOf(
            BillMenuEntity("昨日"),
            BillMenuEntity("近7天"),
            BillMenuEntity("本月"),
            BillMenuEntity("自定义")
        )

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
