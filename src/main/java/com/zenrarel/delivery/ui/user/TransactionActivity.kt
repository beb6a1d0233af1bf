/*
 * Shows transactions split over four tabs, each a PagedListFragment in a ViewPager with a matching
 * menu entry in a RecyclerView. BillPageChangeListener and TransactionTabClickListener receive
 * this activity to link page changes and tab clicks.
 */
package com.zenrarel.delivery.ui.user

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import app.ui.listener3.BillPageChangeListener
import app.ui.listener3.PagedListFragment
import app.ui.listener3.TransactionTabClickListener
import app.delivery.adapter.BillMenuAdapter2
import app.delivery.adapter.FragmentsAdapter

import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import com.zenrarel.delivery.entity.BillMenuEntity

class TransactionActivity : MtBaseActivity() {
    /**
     * Fragment i pairs with menuItems[i], so both lists must keep the same order and length.
     */
    val fragments by lazy {
        mutableListOf(
            PagedListFragment(0),
            PagedListFragment(1),
            PagedListFragment(2),
            PagedListFragment(3)
        )
    }
    val menuAdapter by lazy { BillMenuAdapter2(true) }
    var menuItems = java.util.ArrayList<BillMenuEntity>().apply {
        add(BillMenuEntity("全部"))
        add(BillMenuEntity("充值"))
        add(BillMenuEntity("消费"))
        add(BillMenuEntity("退款"))
    }

    override fun getLayoutId() = R.layout.activity_transaction

    override fun initData() {
        findViewById<ViewPager>(R.id.viewpager).let {
            // With four pages, a limit of 3 keeps every page alive, so moving between tabs does
            // not recreate fragments.
            it.offscreenPageLimit = 3
            it.adapter = FragmentsAdapter(supportFragmentManager, fragments)
            it.addOnPageChangeListener(BillPageChangeListener(this))
        }
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.rv_menu).adapter = menuAdapter
        menuAdapter.setOnItemClickListener(TransactionTabClickListener(this))
        // Selection is set before setList so the first tab is already marked when the list is
        // bound.
        menuAdapter.selected = menuItems[0]
        menuAdapter.setList(menuItems)
    }

    companion object {
        const val CODE = 0
    }
}
