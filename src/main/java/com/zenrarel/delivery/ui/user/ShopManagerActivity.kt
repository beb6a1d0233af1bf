/*
 * Lists the businesses of the current account. initData observes the view model's error, loading
 * and shopList LiveData. initView binds ShopAdapter2 to the RecyclerView with an empty-state
 * layout and an item click listener. onResume requests the list again each time the screen returns
 * to the foreground and passes the reply to TagListCallback.
 */
package com.zenrarel.delivery.ui.user

import androidx.recyclerview.widget.RecyclerView

import app.ui.listener3.ShopItemClickListener
import app.ui.listener3.ShopListObserver
import app.ui.listener3.ShopManagerLoadingObserver
import app.ui.listener3.ShopManagerToastObserver
import app.delivery.adapter.ShopAdapter2
import app.delivery.viewmodel.DeliveryShopViewModel
import app.delivery.viewmodel.TagListCallback

import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity

import org.koin.android.ext.android.inject

class ShopManagerActivity : MtBaseActivity() {
    val viewModel: DeliveryShopViewModel by inject()

    /**
     * Created on first access in initView and reused for the rest of the activity's life.
     */
    val adapter by lazy { ShopAdapter2() }

    override fun getLayoutId() = R.layout.activity_shop_manager

    override fun initData() {
        viewModel.errorMessage.observe(this, ShopManagerToastObserver(this))
        viewModel.loading.observe(this, ShopManagerLoadingObserver(this))
        viewModel.shopList.observe(this, ShopListObserver(this))
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.rv_content).adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty)
        adapter.setOnItemClickListener(ShopItemClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Set on the main thread before the request, so the loading observer is notified before
        // any reply can arrive.
        viewModel.loading.value = true
        val repository = viewModel.repository
        val map = LinkedHashMap<String, Any>()
        // No extra parameters are added; the empty map still goes through buildSignedBody.
        repository.applySchedulers(repository.userService.listCurrentBusinesses(repository.buildSignedBody(map)))
            ?.subscribe(TagListCallback(viewModel))
    }

    companion object {
        const val CODE = 0
    }
}
