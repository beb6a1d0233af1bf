/*
 * Shows a QR image with a title, a QR title and an optional message, all read as strings from the
 * launching intent's extras. It offers the unregister link only for one exact title, and it
 * observes featureEnabled with ServiceQrLogoutObserver.
 */
package com.zenrarel.delivery.ui.user

import android.view.View

import app.ui.listener3.ServiceQrCancelClickListener
import app.ui.listener3.ServiceQrLogoutObserver
import app.delivery.viewmodel.DeliveryShopViewModel

import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity

import app.util.AppUtils

import kotlinx.android.synthetic.main.activity_service_qr.*

import org.koin.android.ext.android.inject

/**
 * 二维码
 */
class ServiceQrActivity : MtBaseActivity() {

    val viewModel by inject<DeliveryShopViewModel>()

    override fun initView() {
        // With no extras the whole block is skipped and the views keep their layout defaults; a
        // missing key gives null from getString.
        intent.extras?.apply {
            tv_qr_title2.visibility = View.GONE
            val title = getString("title")
            val qrTitle = getString("qr_title")
            val qrUrl = getString("qr_url")
            val qrMsg = getString("qr_msg")

            tv_qr_title.text = qrTitle
            tv_title.text = title

            AppUtils.loadImage(img_qr, qrUrl)

            // A non-empty message swaps which title view is visible: tv_qr_title hides, and
            // tv_qr_title2, hidden above by default, shows the same QR title.
            if (!qrMsg.isNullOrEmpty()) {
                tv_qr_title.visibility = View.GONE
                tv_qr_title2.visibility = View.VISIBLE
                tv_desc.text = qrMsg
                tv_qr_title2.text = qrTitle
            }

            // The literal comes first, so a null title compares false; inside apply the receiver
            // is the Bundle, hence this@ServiceQrActivity for the listener.
            if ("账号管理" == title) {
                tv_unreg_account.visibility = View.VISIBLE
                tv_unreg_account.setOnClickListener(ServiceQrCancelClickListener(this@ServiceQrActivity))
            }
        }
    }

    override fun initData() {
        viewModel.featureEnabled.observe(this, ServiceQrLogoutObserver(this))
    }

    override fun getLayoutId(): Int
        = R.layout.activity_service_qr

}
