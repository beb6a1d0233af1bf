/*
 * Lists a shop's delivery bindings in two lists and, when an entry is tapped, opens a dialog
 * chosen by its platform code and open flag. Observers attached in initData watch the view model's
 * LiveData. loadBindings sends the signed request, and DeliveryBindCallback writes the reply back
 * into that view model for the observers to show. The list reloads on every onResume, on each
 * BindUpdateEvent, and when a dialog's completion callback fires. shopMenu, set by showShop,
 * supplies the shop_id and shopType that every request and dialog uses.
 */
package com.zenrarel.delivery.ui.user

import androidx.recyclerview.widget.RecyclerView
import app.delivery.adapter.DeliveryBindAdapter
import app.delivery.viewmodel.DeliveryBindCallback
import app.delivery.viewmodel.DeliveryShopViewModel
import app.ui.listener.AccountBindFragment
import app.ui.listener.BindDialog
import app.ui.listener.BindStepDialog
import app.ui.listener.BindWayPickerFragment
import app.ui.listener.DeliveryAccountFragment
import app.ui.listener.DeliveryBindDetailFragment
import app.ui.listener.DeliveryBindFragment
import app.ui.listener.DeliveryBindFragment2
import app.ui.listener.DeliveryUnbindFragment
import app.ui.listener.DeliveryWayFragment
import app.ui.listener.WayBindFragment
import app.ui.listener3.DeliveryBindItemClickListener
import app.ui.listener3.DeliveryManagerEntryObserver
import app.ui.listener3.DeliveryManagerItemClickListener
import app.ui.listener3.DeliveryManagerListObserver
import app.ui.listener3.DeliveryManagerLoadingObserver
import app.ui.listener3.DeliveryManagerMessageObserver
import app.ui.listener3.DeliveryManagerTopBarClickListener
import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import com.zenrarel.delivery.entity.DeliveryBindEntry
import com.zenrarel.delivery.entity.ShopMenuEntry
import com.zenrarel.delivery.event.BindUpdateEvent
import com.zenrarel.delivery.widget.MediumTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

class DeliveryManagerActivity : MtBaseActivity() {

    /**
     * Selected shop. It stays null until showShop runs, and in that case requests go out without a
     * shop_id and dialogs receive null ids.
     */
    var shopMenu: ShopMenuEntry? = null

    var menus: List<ShopMenuEntry>? = null

    val viewModel: DeliveryShopViewModel by inject()

    /**
     * Bound and unbound entries use separate adapter instances, so each list keeps its own data
     * and its own click listener.
     */
    val bindAdapter: DeliveryBindAdapter by lazy { DeliveryBindAdapter() }

    val unbindAdapter: DeliveryBindAdapter by lazy { DeliveryBindAdapter() }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_delivery_manager

    override fun initData() {
        // Every observer except the shop-list one takes this activity; the shop-list observer is a
        // shared INSTANCE that gets no reference to it.
        viewModel.errorMessage.observe(this, DeliveryManagerMessageObserver(this))
        viewModel.loading.observe(this, DeliveryManagerLoadingObserver(this))
        viewModel.shopList.observe(this, DeliveryManagerListObserver.INSTANCE)
        viewModel.deliveryBind.observe(this, DeliveryManagerEntryObserver(this))
    }

    override fun initView() {
        // Paired with the unregister in onDestroy, so the subscriber is removed when the activity
        // goes away.
        EventBus.getDefault().register(this)
        findViewById<RecyclerView>(R.id.rv_bind).adapter = bindAdapter
        bindAdapter.setOnItemClickListener(DeliveryManagerItemClickListener(this))
        findViewById<RecyclerView>(R.id.rv_unbind).adapter = unbindAdapter
        unbindAdapter.setOnItemClickListener(DeliveryBindItemClickListener(this))
        findViewById<MediumTextView>(R.id.tv_title).setOnClickListener(DeliveryManagerTopBarClickListener(this))
    }

    /**
     * Returns nothing. The reply reaches the screen only through DeliveryBindCallback updating the
     * view model, whose deliveryBind LiveData is observed in initData. If applySchedulers returns
     * null, the safe call skips subscribing and no request runs.
     */
    fun loadBindings() {
        val model = viewModel
        val shopId = shopMenu?.shop_id
        val repository = model.repository
        // Request the delivery bindings of the selected shop
        val params: MutableMap<String, Any> = LinkedHashMap()
        // With no shop selected, the map stays empty and the body is signed with no parameters.
        if (shopId != null) {
            params["shop_id"] = shopId
        }
        repository.applySchedulers(repository.userService.listDeliveryBindings(repository.buildSignedBody(params)))
            ?.subscribe(DeliveryBindCallback(model))
    }

    /**
     * Branches first on the platform code in setg, then for most codes on is_openmtpt. For
     * example, "fnpt" with is_openmtpt 1 opens DeliveryBindFragment tagged "Fn", while any other
     * value opens BindWayPickerFragment tagged "fn_choice". An unmatched code does nothing.
     */
    fun dispatchBindEntry(item: DeliveryBindEntry) {
        when (item.setg) {
            "mix_fn", "mix" -> {
                // Mix entries whose is_openmtpt is 1 open no dialog at all.
                if (item.is_openmtpt != 1) {
                    DeliveryBindFragment2(item, shopMenu?.shop_id)
                        .apply {
                            onConfirm = {
                                loadBindings()
                            }
                        }.show(supportFragmentManager, "mix")
                }
            }
            "dada" ->
                when (item.is_openmtpt) {
                    // Neither dadа dialog gets a reload callback, so this activity refreshes after
                    // them only through onResume or a BindUpdateEvent.
                    1 -> AccountBindFragment(item, shopMenu?.shop_id, shopMenu?.shopType).show(supportFragmentManager, "DD")
                    else -> WayBindFragment(item, shopMenu?.shop_id, shopMenu?.shopType, false)
                        .show(supportFragmentManager, "DD")
                }

            "fnpt" ->
                when (item.is_openmtpt) {
                    1 -> {
                        DeliveryBindFragment(item, shopMenu?.shop_id, shopMenu?.shopType, false).apply {
                            onFinish = {
                                loadBindings()
                            }
                        }.show(supportFragmentManager, "Fn")
                    }
                    else -> {
                        BindWayPickerFragment(item, shopMenu?.shop_id, shopMenu?.shopType, false).apply {
                            setOnDone {
                                loadBindings()
                            }
                        }.show(supportFragmentManager, "fn_choice")
                    }
                }

            "fnzb" ->
                when (item.is_openmtpt) {
                    1 -> {
                        // Unlike the picker branch, this dialog gets no reload callback.
                        DeliveryBindDetailFragment(item, shopMenu?.shop_id, shopMenu?.shopType, false)
                            .show(supportFragmentManager, "Fn")
                    }
                    else -> {
                        BindWayPickerFragment(item, shopMenu?.shop_id, shopMenu?.shopType, false).apply {
                            setOnDone { loadBindings() }
                        }.show(supportFragmentManager, "fn_choice")
                    }
                }
            "mtpt" ->
                DeliveryUnbindFragment(item, shopMenu?.shop_id)
                    .apply {
                        onFinish = {
                            loadBindings()
                        }
                    }.show(supportFragmentManager, "mt")
            "ss" ->
                BindDialog(item, shopMenu?.shop_id)
                    .apply {
                        onUnbind = {
                            loadBindings()
                        }
                    }.show(supportFragmentManager, "SS")

            "sf" -> {
                when (item.is_openmtpt) {
                    // Only the else branch registers onDone; this account dialog relies on
                    // onResume or a BindUpdateEvent to refresh the list.
                    1 -> DeliveryAccountFragment(item, shopMenu?.shop_id, shopMenu?.shopType, false)
                        .show(supportFragmentManager, "sf")
                    else ->
                        DeliveryWayFragment(item, shopMenu?.shop_id, shopMenu?.shopType, false).apply {
                            onDone = {
                                loadBindings()
                            }
                        }.show(supportFragmentManager, "sf")
                }

            }

            "uu" ->
                BindStepDialog(item, shopMenu?.shop_id, shopMenu?.shopType)
                    .apply {
                        onUnbind = {
                            loadBindings()
                        }
                    }.show(supportFragmentManager, "uu")

            else -> {

            }
        }
    }

    /**
     * Updates the title but does not reload, so the new shop's bindings appear on the next
     * loadBindings. The !! cannot fail because the field was assigned on the line before.
     */
    fun showShop(item: ShopMenuEntry) {
        shopMenu = item
        findViewById<MediumTextView>(R.id.tv_title).text = shopMenu!!.shop_name
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on first display and on every return to the foreground, so changes made on other
        // screens show up.
        loadBindings()
    }

    /**
     * MAIN delivery means loadBindings runs on the main thread whatever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateBindEvent(event: BindUpdateEvent) {
        loadBindings()
    }
}
