/*
 * Lets the user type an amount, choose between two payment image buttons and submit, and shows the
 * cached wallet balance. View-model error, loading and payInfo updates go to observer classes, and
 * button clicks go to listener classes that are given this activity. A PaySuccessEvent posted on
 * the EventBus opens PaySuccessActivity with the typed amount and closes this screen, so
 * registration in initView must stay paired with unregistration in onDestroy.
 */
package com.zenrarel.delivery.ui.pay

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import app.pay.listeners.PayAlipayClick
import app.pay.listeners.PayLoadingObserver
import app.pay.listeners.PaySubmitClick
import app.pay.listeners.PayToastObserver
import app.pay.listeners.PayWeixinClick
import app.pay.listeners.PayWeixinLaunchObserver
import app.delivery.viewmodel.DeliveryShopViewModel
import app.base.UserSession

import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import com.zenrarel.delivery.event.PaySuccessEvent
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import app.util.AppUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.koin.android.ext.android.inject

class PayActivity : MtBaseActivity(), TextWatcher {

    val viewModel: DeliveryShopViewModel by inject()

    var inputAmount: String = ""

    lateinit var wxApi: IWXAPI

    override fun getLayoutId(): Int {
        return R.layout.activity_pay
    }

    override fun initData() {
        viewModel.errorMessage.observe(this, PayToastObserver(this))
        viewModel.loading.observe(this, PayLoadingObserver(this))
        viewModel.payInfo.observe(this, PayWeixinLaunchObserver(this))
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        wxApi.registerApp("YOUR_WECHAT_APP_ID")
        // Load the cached user once, guarded against concurrent initialisation
        if (UserSession.userInfo == null) {
            synchronized(UserSession::class.java) {
                // The second check ensures only one thread calls loadUserInfo when several pass
                // the outer check at once.
                if (UserSession.userInfo == null) {
                    UserSession.userInfo = UserSession.loadUserInfo(this)
                }
            }
        }
        val user = UserSession.userInfo
        if (user != null) {
            // With no cached user, the balance label keeps the text from the layout.
            findViewById<TextView>(R.id.tv_money).text = "余额¥${user.wallet_money}"
        }
        findViewById<AppCompatButton>(R.id.tv_ok).setOnClickListener(PaySubmitClick(this))
        findViewById<ImageView>(R.id.weiXinImg).setOnClickListener(PayWeixinClick(this))
        findViewById<ImageView>(R.id.alipayImg).setOnClickListener(PayAlipayClick(this))
        findViewById<EditText>(R.id.et_input).addTextChangedListener(this)
        // Fires PayWeixinClick at once so that option starts selected. It must come after
        // setOnClickListener, or the call finds no listener and does nothing.
        findViewById<ImageView>(R.id.weiXinImg).callOnClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(paySuccessEvent: PaySuccessEvent) {
        // The amount is read from the input field when the event arrives, so the text in the field
        // at that moment is what gets passed on.
        val amount = findViewById<EditText>(R.id.et_input).text.toString()
        val bundle = Bundle()
        bundle.putString("amount", amount)
        AppUtils.startActivity(this, PaySuccessActivity::class.java, bundle)
        finish()
    }

    override fun afterTextChanged(p0: Editable?) {
        // The submit button is enabled only while the field has text. Kotlin turns a null Editable
        // into the non-empty string "null".
        findViewById<AppCompatButton>(R.id.tv_ok).isEnabled = p0.toString().isNotEmpty()
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }
}
