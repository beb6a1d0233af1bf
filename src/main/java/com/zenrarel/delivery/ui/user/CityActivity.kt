/*
 * Two-pane city picker fed from SearchAddressActivity.cityList. The left list holds the cities of
 * every group flattened into one list, and the right list holds the groups themselves. When the
 * left list stops scrolling, the right-hand group whose title equals the first visible city's key
 * is highlighted. Item clicks in each list go to separate listeners that receive this activity.
 */
package com.zenrarel.delivery.ui.user

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.delivery.adapter.CityAdapter
import app.delivery.adapter.CityContentAdapter
import app.ui.listener3.CityItemClickListener
import app.ui.listener3.CityTabClickListener

import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import com.zenrarel.delivery.entity.CityItemEntry

class CityActivity : MtBaseActivity() {
    val cityAdapter: CityAdapter by lazy { CityAdapter() }
    val rightAdapter: CityContentAdapter by lazy { CityContentAdapter() }

    override fun getLayoutId(): Int
        = R.layout.activity_city

    override fun initView() {
        findViewById<RecyclerView>(R.id.rv_content).adapter = cityAdapter
        cityAdapter.setOnItemClickListener(CityItemClickListener(this))
        val newList = mutableListOf<CityItemEntry>()
        // Groups are appended in order, so each group's cities stay contiguous.
        SearchAddressActivity.cityList?.forEach { newList.addAll(it.item) }
        cityAdapter.setList(newList)
        findViewById<RecyclerView>(R.id.rv_content).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Syncing runs only once scrolling settles, not on every frame. For example, a
                // first visible city with key "B" and group titles [A, B, C] sets selectedPosition
                // to 1.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val firstPos = layoutManager.findFirstVisibleItemPosition()
                        val itemEntry = cityAdapter.getItem(firstPos).key
                        val item = rightAdapter.data
                        item.forEachIndexed { index, it ->
                            if (it.title == itemEntry) {
                                rightAdapter.selectedPosition = index
                                rightAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        })
        findViewById<RecyclerView>(R.id.rv_content_right).adapter = rightAdapter
        rightAdapter.setOnItemClickListener(CityTabClickListener(this))
        rightAdapter.setList(SearchAddressActivity.cityList)
    }

    /**
     * Nothing to load here; initView fills both lists from cityList.
     */
    override fun initData() {
    }
}
