package com.zenrarel.delivery.ui.pay

import android.widget.TextView
import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity

/**
 * 充值成功
 *
 * Shown after a WeChat top-up succeeded. PayActivity passes the entered amount under "amount";
 * the done button closes the screen.
 */
class PaySuccessActivity : MtBaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_success
    }

    override fun initView() {
        val amount = intent.extras?.getString("amount") ?: ""
        findViewById<TextView>(R.id.tv_money).text = "¥$amount"
        findViewById<TextView>(R.id.tv_ok).setOnClickListener { finish() }
    }

    override fun initData() {
    }
}
