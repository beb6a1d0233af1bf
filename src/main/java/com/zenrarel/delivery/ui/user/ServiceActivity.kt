/*
 * Shows two lists of online-service entries, each with its own ServiceAdapter and item click
 * listener, and fills them through the view model. initData first registers observers for
 * errorMessage, loading and serviceContents. It then sends one signed request built from an empty
 * parameter map and passes the response to DistrictListCallback together with the view model.
 */
package com.zenrarel.delivery.ui.user

import app.delivery.adapter.ServiceAdapter
import app.ui.listener3.ServiceContentObserver
import app.ui.listener3.ServiceItemClickListener
import app.ui.listener3.ServiceItemClickListener2
import app.ui.listener3.ServiceLoadingObserver
import app.ui.listener3.ServiceToastObserver
import app.delivery.viewmodel.DeliveryShopViewModel
import app.delivery.viewmodel.DistrictListCallback

import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity

import kotlinx.android.synthetic.main.activity_service.*

import org.koin.android.ext.android.inject

/**
 * 在线客服
 */
class ServiceActivity : MtBaseActivity() {

    private val viewModel by inject<DeliveryShopViewModel>()

    /**
     * Both adapters are created lazily on first access in initView; the second passes true to
     * ServiceAdapter and backs rv_sys_content, while the first backs rv_content.
     */
    val contentAdapter by lazy { ServiceAdapter() }
    val sysContentAdapter by lazy { ServiceAdapter(true) }

    override fun initView() {
        rv_content.adapter = contentAdapter
        contentAdapter.setOnItemClickListener(ServiceItemClickListener(this))

        rv_sys_content.adapter = sysContentAdapter
        sysContentAdapter.setOnItemClickListener(ServiceItemClickListener2(this))
    }

    override fun initData() {
        viewModel.errorMessage.observe(this, ServiceToastObserver(this))
        viewModel.loading.observe(this, ServiceLoadingObserver(this))
        viewModel.serviceContents.observe(this, ServiceContentObserver(this))

        // request the service list with empty params
        val shopViewModel = viewModel
        val repository = shopViewModel.repository
        val params = LinkedHashMap<String, Any>()
        // The safe call means that when applySchedulers returns null, nothing is subscribed and no
        // request goes out.
        repository.applySchedulers(repository.userService.listServiceCalls(repository.buildSignedBody(params)))
            ?.subscribe(DistrictListCallback(shopViewModel))
    }

    override fun getLayoutId(): Int
        = R.layout.activity_service

}
