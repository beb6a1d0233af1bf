/*
 * Hosts a bill search screen that combines a list fragment set up for searching, a search box and
 * a wrapping row of search types. initView builds the fragment's arguments from the launching
 * intent and wires the cancel, back, editor-action and type-click listeners, each of which gets
 * this activity. It also starts observing the view model's searchType before it asks the
 * repository for the types.
 */
package com.zenrarel.delivery.ui.home

import android.os.Bundle
import androidx.fragment.app.commit
import app.delivery.adapter.SearchTypeAdapter
import app.bill.listener.OrderListFragment
import app.delivery.order.OrderViewModel
import app.delivery.order.SearchTypeCallback
import app.delivery.order.ui.SearchBackClickListener
import app.delivery.order.ui.SearchBillCloseClickListener
import app.delivery.order.ui.SearchEditorActionListener
import app.delivery.order.ui.SearchTypeItemClickListener
import app.delivery.order.ui.SearchTypeObserver
import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.immersionbar.ImmersionBar
import app.util.AppUtils
import kotlinx.android.synthetic.main.activity_search_bill.*
import org.koin.android.ext.android.inject
import java.util.LinkedHashMap

class SearchBillActivity : MtBaseActivity() {

    companion object{
        const val DEFAULT_FROM=0
    }

    /**
     * Assigned only in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var orderFragment: OrderListFragment

    /**
     * Resolved through Koin on first access, not when the activity is constructed.
     */
    val viewModelLazy: OrderViewModel by inject()

    var keyword:String=""

    /* 当前选中的搜索类型 */
    @JvmField
    var typeId: String = ""

    /**
     * Created on first use in initView, where it becomes rv_menu's adapter and receives the item
     * click listener.
     */
    val adapterLazy by lazy { SearchTypeAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_bill
    }

    override fun initData() {

    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
                .titleBar(topbar)
                .transparentStatusBar()
                .init()

    }

    override fun initView() {
        // Stays DEFAULT_FROM (0) when the intent has no extras, and getInt also returns 0 when the
        // extras lack "from", so both cases give a non-history search.
        var from= DEFAULT_FROM
        intent.extras?.let {
            from=it.getInt("from")
        }

        orderFragment=OrderListFragment()
        val bundle = Bundle()
        // Only from == 1 marks the list as history; any other value, including the default 0,
        // gives false.
        bundle.putBoolean("isHistory", from==1)
        bundle.putBoolean("isSearch", true)
        orderFragment.arguments = bundle
        supportFragmentManager.commit { add(R.id.fl_list,orderFragment) }
        tv_cancel.setOnClickListener(SearchBillCloseClickListener(this))
        et_search.setOnEditorActionListener(SearchEditorActionListener(this))
        // Opens the soft keyboard on et_search at once, so the user can type without tapping the
        // field.
        AppUtils.showKeyboard(this, et_search)
        img_back.setOnClickListener(SearchBackClickListener(this))
        val flexManager = FlexboxLayoutManager(this)
        // ROW direction lays the type items out left to right, and the Flexbox manager wraps them
        // onto new lines.
        flexManager.flexDirection = FlexDirection.ROW
        rv_menu.layoutManager = flexManager
        rv_menu.adapter = adapterLazy
        adapterLazy.setOnItemClickListener(SearchTypeItemClickListener(this))
        // Registered before the request below is sent, so SearchTypeObserver is in place before
        // any result can arrive.
        viewModelLazy.searchType.observe(this, SearchTypeObserver(this))
        // request the search types with empty parameters
        val viewModel = viewModelLazy
        val repository = viewModel.repository
        val params = LinkedHashMap<String, Any>()
        // If applySchedulers returns null, nothing is subscribed and no search types are loaded.
        repository.applySchedulers(repository.orderService.getSearchTypes(repository.buildSignedBody(params)))
                ?.subscribe(SearchTypeCallback(viewModel))
    }

}
