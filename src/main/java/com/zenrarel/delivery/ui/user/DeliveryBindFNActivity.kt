/*
 * Lays out two lists filled with blank GoodsEntry placeholders and loads no data.
 */
package com.zenrarel.delivery.ui.user

import androidx.recyclerview.widget.RecyclerView

import app.delivery.adapter.GoodsAdapter
import app.delivery.adapter.GoodsListAdapter

import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import com.zenrarel.delivery.entity.GoodsEntry

class DeliveryBindFNActivity : MtBaseActivity() {
    val typeAdapter: GoodsListAdapter by lazy { GoodsListAdapter() }
    val shopAdapter: GoodsAdapter by lazy { GoodsAdapter() }

    /**
     * Nothing to load; the only content comes from initView.
     */
    override fun initData() {
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.rv_type).adapter = typeAdapter // 这里使用 GoodsListAdapter
        // 0..3 is inclusive, giving four entries; 0..2 below gives three.
        for (i in 0..3) {
            typeAdapter.addData(GoodsEntry())
        }
        findViewById<RecyclerView>(R.id.rv_shop).adapter = shopAdapter // 这里使用 GoodsAdapter
        for (i in 0..2) {
            shopAdapter.addData(GoodsEntry())
        }
    }

    override fun getLayoutId(): Int
        = R.layout.activity_delivery_bind_f_n
}
