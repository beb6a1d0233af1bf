/*
 * Shows the sub-account list in a RecyclerView with an empty-state layout, and requests it from
 * the server again on every onResume. The response goes through AccountCallback into the view
 * model, whose account, loading and error updates reach the observer classes. Item clicks and
 * add-button clicks go to listener classes that are given this activity, and a LogoutEvent on the
 * EventBus closes the screen.
 */
package com.zenrarel.delivery.ui.user

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import app.delivery.adapter.AccountAdapter
import app.ui.listener3.AccountAddClickListener
import app.ui.listener3.AccountEntryObserver
import app.ui.listener3.AccountItemClick
import app.ui.listener3.AccountLoadingObserver
import app.ui.listener3.AccountToastObserver
import app.delivery.viewmodel.AccountCallback
import app.delivery.viewmodel.DeliveryShopViewModel

import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import com.zenrarel.delivery.event.LogoutEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.koin.android.ext.android.inject

class AccountActivity : MtBaseActivity() {

    val viewModel: DeliveryShopViewModel by inject()
    val adapter: AccountAdapter by lazy {
        AccountAdapter()
    }
    var keyword = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_account
    }

    override fun initData() {
        viewModel.errorMessage.observe(this, AccountToastObserver(this))
        viewModel.loading.observe(this, AccountLoadingObserver(this))
        viewModel.account.observe(this, AccountEntryObserver(this))
    }

    override fun initView() {
        // This is paired with unregister in onDestroy. Without it, the LogoutEvent subscriber
        // would never run.
        EventBus.getDefault().register(this)
        val recyclerView = findViewById<RecyclerView>(R.id.rv_content)
        recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty)
        adapter.setOnItemClickListener(AccountItemClick(this))
        findViewById<AppCompatButton>(R.id.tv_ok).setOnClickListener(AccountAddClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // This is set before the request so the loading observer reacts before any result arrives.
        model.loading.value = true
        // Requests the sub-account list and hands the result to the view model
        val repository = model.repository
        val params = LinkedHashMap<String, Any>()
        // Only the fields that buildSignedBody adds are sent, and nothing subscribes if
        // applySchedulers returns null.
        repository.applySchedulers(repository.userService.listAccounts(repository.buildSignedBody(params)))
            ?.subscribe(AccountCallback(model))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onUnRegEvent(logOut: LogoutEvent?) {
        // The event is delivered on the main thread, and a null event is ignored.
        if (logOut != null) {
            finish()
        }
    }
}
