package com.zenrarel.delivery.ui.pay

import androidx.recyclerview.widget.RecyclerView

import app.delivery.adapter.ChargeListAdapter
import app.pay.listeners.ChargeListDataObserver
import app.pay.listeners.ChargeListItemClick
import app.pay.listeners.ChargeListLoadingObserver
import app.pay.listeners.ChargeListToastObserver
import app.delivery.viewmodel.ShopListCallback
import app.delivery.viewmodel.DeliveryShopViewModel

import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity

import org.koin.android.ext.android.inject

class ChargeListActivity : MtBaseActivity() {

    val viewModel: DeliveryShopViewModel by inject()

    val adapter: ChargeListAdapter by lazy {
        ChargeListAdapter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_content
    }

    override fun initData() {
        viewModel.errorMessage.observe(this, ChargeListToastObserver(this))
        viewModel.loading.observe(this, ChargeListLoadingObserver(this))
        viewModel.chargeList.observe(this, ChargeListDataObserver(this))
        // Set after the observers are attached, so the loading observer receives it as soon as the
        // screen becomes active, before the first request in onResume.
        viewModel.loading.value = true
    }

    override fun initView() {
        val recyclerView = findViewById<RecyclerView>(R.id.rv_content)
        recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty)
        adapter.setOnItemClickListener(ChargeListItemClick.instance)
    }

    override fun onResume() {
        // Runs on every resume, so the list is fetched again each time the screen returns to the
        // foreground.
        super.onResume()
        // Requests the charge list and hands the result to the view model
        val model = viewModel
        val repository = model.repository
        // The map is empty, so the request carries only what buildSignedBody adds.
        val params = LinkedHashMap<String, Any>()
        // If applySchedulers returns null, no subscriber is attached and the view model gets no result.
        repository.applySchedulers(repository.userService.listCharges(repository.buildSignedBody(params)))
            ?.subscribe(ShopListCallback(model))
    }
}
