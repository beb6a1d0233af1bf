/*
 * Creates or edits a sub-account. With no "item" extra it works as an add form; otherwise it fills
 * the form from that entry, changes the labels and turns on a delete action. It observes two
 * injected view models: DeliveryShopViewModel for errors, loading, completion and bind results,
 * and OrderViewModel for the shop menu list it loads at start. Clicks on the shop name, tips,
 * send-code and submit are handed to listener classes that are given this activity, and
 * showShopNames keeps the selected shops in shopMenus and shows their names.
 */
package com.zenrarel.delivery.ui.user

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import app.delivery.order.OrderViewModel
import app.ui.listener3.AccountAddCloseObserver
import app.ui.listener3.AccountAddFinishObserver
import app.ui.listener3.AccountAddLoadingObserver
import app.ui.listener3.AccountAddMessageObserver
import app.ui.listener3.AccountAddShopMenuClickListener
import app.ui.listener3.AccountAddSubmitClickListener
import app.ui.listener3.AccountAddWebViewClickListener
import app.ui.listener3.AccountAddFinishObserver2
import app.ui.listener3.AccountDeleteClickListener
import app.ui.listener3.AccountListObserver
import app.ui.listener3.PhoneSubmitClickListener
import app.delivery.viewmodel.DeliveryShopViewModel

import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import com.zenrarel.delivery.entity.AccountContentEntry
import com.zenrarel.delivery.entity.ShopMenuEntry
import com.zenrarel.delivery.widget.MediumTextView

import org.koin.android.ext.android.inject

class AccountAddActivity : MtBaseActivity() {

    val viewModel: DeliveryShopViewModel by inject()
    val addViewModel: OrderViewModel by inject()

    var url: String? = ""

    var shopMenus: List<ShopMenuEntry>? = null
    var account: AccountContentEntry? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_account_add
    }

    override fun initData() {
        viewModel.errorMessage.observe(this, AccountAddMessageObserver(this))
        viewModel.loading.observe(this, AccountAddLoadingObserver(this))
        viewModel.completed.observe(this, AccountAddCloseObserver(this))
        addViewModel.shopMenus.observe(this, AccountListObserver.INSTANCE)
        viewModel.bindCheck.observe(this, AccountAddFinishObserver(this))
        viewModel.bindResult.observe(this, AccountAddFinishObserver2(this))
        // This is called after the observers are attached so the loaded menus reach
        // AccountListObserver.
        addViewModel.loadShopMenus()
    }

    override fun initView() {
        // With no extras this whole block is skipped, which leaves url at its empty default and
        // the shop label unset.
        intent.extras?.apply {
            url = getString("url")
            account = getParcelable("item")
            val editText = findViewById<EditText>(R.id.et_phone)
            editText.setText(account?.phone)
            if (account == null) {
                findViewById<TextView>(R.id.tv_shop_name).text = "所有门店"
            } else {
                findViewById<AppCompatButton>(R.id.tv_ok).text = "保存"
                findViewById<MediumTextView>(R.id.tv_title).text = "修改子账号"
                findViewById<MediumTextView>(R.id.tv_right).text = "删除"
                findViewById<LinearLayout>(R.id.layout_phone).visibility = View.GONE
                // The cast needs shop_list to be non-null here, because null cannot be cast to
                // MutableList.
                showShopNames(account?.shop_list as MutableList<ShopMenuEntry>)
                findViewById<MediumTextView>(R.id.tv_right).setOnClickListener(AccountDeleteClickListener(this@AccountAddActivity))
            }
        }
        findViewById<TextView>(R.id.tv_shop_name).setOnClickListener(AccountAddShopMenuClickListener(this))
        findViewById<LinearLayout>(R.id.layout_tips).setOnClickListener(AccountAddWebViewClickListener(this))
        findViewById<TextView>(R.id.tv_send_code).setOnClickListener(PhoneSubmitClickListener(this))
        findViewById<AppCompatButton>(R.id.tv_ok).setOnClickListener(AccountAddSubmitClickListener(this))
    }

    fun showShopNames(shops: List<ShopMenuEntry>?) {
        // The list is stored so the chosen shops outlive this call. A null list also produces an
        // empty label.
        this.shopMenus = shops
        val buffer = StringBuffer()
        shopMenus?.forEach {
            buffer.append(it.shop_name)
            buffer.append("、")
        }
        // This drops the trailing separator: shops North and South give North、South、 and then
        // North、South. An empty list leaves the buffer empty and clears the label.
        if (buffer.length > 1) {
            buffer.deleteCharAt(buffer.length - 1)
        }
        findViewById<TextView>(R.id.tv_shop_name).text = buffer.toString()
    }
}
