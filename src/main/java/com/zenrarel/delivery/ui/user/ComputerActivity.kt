/*
 * Shows details fetched by a single request made when data is initialised. The view model's error,
 * loading and pcResult LiveData are observed first, then getPcInfo is sent, and its result goes to
 * ProfileCallback2 together with the view model. Tapping the URL label goes to CopyUrlListener.
 */
package com.zenrarel.delivery.ui.user

import app.ui.listener3.ComputerDetailObserver
import app.ui.listener3.ComputerLoadingObserver
import app.ui.listener3.ComputerMessageObserver
import app.ui.listener3.CopyUrlListener
import app.delivery.viewmodel.DeliveryShopViewModel
import app.delivery.viewmodel.ProfileCallback2

import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import com.zenrarel.delivery.widget.MediumTextView

import org.koin.android.ext.android.get

import java.util.LinkedHashMap

class ComputerActivity : MtBaseActivity() {

    val viewModel: DeliveryShopViewModel by lazy { get() }

    override fun initData() {
        viewModel.errorMessage.observe(this, ComputerMessageObserver(this))
        viewModel.loading.observe(this, ComputerLoadingObserver(this))
        viewModel.pcResult.observe(this, ComputerDetailObserver(this))
        val repository = viewModel.repository
        // The request sends no parameters of its own, only what buildSignedBody adds.
        val params = LinkedHashMap<String, Any>()
        // applySchedulers may return null, and in that case no request is subscribed.
        repository.applySchedulers(repository.userService.getPcInfo(repository.buildSignedBody(params)))?.subscribe(ProfileCallback2(viewModel))
    }

    override fun initView() {
        findViewById<MediumTextView>(R.id.tv_pc_url).setOnClickListener(CopyUrlListener(this))
    }

    override fun getLayoutId(): Int
        = R.layout.activity_computer
}
