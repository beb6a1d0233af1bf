/*
 * Screen for choosing which goods a printer prints, in a mode picked from the "from" extra.
 * initView wires the views, and initData subscribes observers to the shared DeliveryShopViewModel
 * LiveData and then calls fetchGoods. The printer, shop and menu choices live in fields here.
 * fetchGoods and requestPrintList read those fields to build signed request bodies, and their
 * callbacks return results through the view model to the observers. Picking a printer reloads the
 * content from page 1, and picking a printer or a shop refetches the goods index.
 */
package com.zenrarel.delivery.ui.user

import android.view.Gravity
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.delivery.adapter.PrintGoodsAdapter
import app.delivery.adapter.PrintMenuAdapter
import app.delivery.viewmodel.DeliveryShopViewModel
import app.delivery.viewmodel.PrintGoodsCallback
import app.delivery.viewmodel.GoodsIndexCallback
import app.ui.listener.SelectItemDialog
import app.ui.listener.ShopCheckPopup
import app.ui.listener3.BindingPrintGoodsClickListener
import app.ui.listener3.BindingPrintGoodsQueryListener
import app.ui.listener3.BindingPrintGoodsRefreshListener
import app.ui.listener3.GoodsIndexObserver
import app.ui.listener3.GoodsIndexObserver2
import app.ui.listener3.PrintGoodsClickListener
import app.ui.listener3.GoodsListFragment
import app.ui.listener3.PrintGoodsLoadingObserver
import app.ui.listener3.PrintGoodsRefreshObserver
import app.ui.listener3.PrintGoodsSelectClick
import app.ui.listener3.PrintGoodsSubmitClick
import app.ui.listener3.PrintGoodsToastObserver
import app.ui.listener3.PrintMenuItemChildClickListener

import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import com.zenrarel.delivery.entity.PrintMenuEntity
import com.zenrarel.delivery.entity.PrinterEntry
import com.zenrarel.delivery.entity.SelectEntry
import com.zenrarel.delivery.entity.ShopMenuEntry
import com.zenrarel.delivery.widget.CenterLayoutManager
import com.zenrarel.delivery.widget.MediumTextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.koin.android.ext.android.get

import java.util.LinkedHashMap

class BindingPrintGoodsActivity : MtBaseActivity() {
    /**
     * Stays 0 unless initView matches "hc_top" (1) or "food_top" (2); it is sent as "type" in both
     * requests.
     */
    var printType = 0
    /**
     * Holds the last requested page of print content; requestPrintList sets it to 1 on refresh and
     * adds one otherwise.
     */
    var pageNo = 1
    lateinit var from: String
    var autoRefresh = true
    var selectedPrinter: PrinterEntry? = null
    var printers: List<PrinterEntry>? = null
    var shops: List<ShopMenuEntry>? = null
    var selectedShop: ShopMenuEntry? = null
    /**
     * Supplies type_name and type_id to requestPrintList; while it is null, no content request is
     * made.
     */
    var printMenu: PrintMenuEntity? = null
    var selectedNames: List<String>? = null

    // ViewModel via Koin, adapters created lazily
    val viewModel: DeliveryShopViewModel by lazy { get() }
    val contentAdapter: PrintGoodsAdapter by lazy { PrintGoodsAdapter() }
    val menuAdapter: PrintMenuAdapter by lazy { PrintMenuAdapter() }

    override fun initData() {
        viewModel.errorMessage.observe(this, PrintGoodsToastObserver(this))
        viewModel.loading.observe(this, PrintGoodsLoadingObserver(this))
        viewModel.goodsIndex.observe(this, GoodsIndexObserver2(this))
        viewModel.goodsIndexDetail.observe(this, GoodsIndexObserver(this))
        viewModel.printGoodsContent.observe(this, GoodsListFragment(this))
        viewModel.checkResult.observe(this, PrintGoodsRefreshObserver(this))
        fetchGoods()
    }

    override fun getLayoutId(): Int
        = R.layout.activity_binding_print_goods

    override fun initView() {
        // from is assigned only when extras exist; any other value keeps the layout's title and
        // printType 0.
        intent.extras?.let { from = it.getString("from")!! }
        when (from) {
            "hc_top" -> { findViewById<MediumTextView>(R.id.tv_title).text = "后厨联(分单)打印"; printType = 1 }
            "food_top" -> { findViewById<MediumTextView>(R.id.tv_title).text = "指定菜品置顶打印"; printType = 2 }
        }
        with(findViewById<SmartRefreshLayout>(R.id.refresh_goods)) {
            setOnLoadMoreListener(BindingPrintGoodsRefreshListener(this@BindingPrintGoodsActivity))
        }
        // Child clicks fire only for views registered by id, so the menu title and the goods
        // select area are registered before their listeners are set.
        menuAdapter.addChildClickViewIds(R.id.text_title)
        findViewById<RecyclerView>(R.id.rv_menu).apply {
            layoutManager = CenterLayoutManager(this@BindingPrintGoodsActivity).apply { orientation = LinearLayoutManager.VERTICAL }
            adapter = menuAdapter
        }
        menuAdapter.setOnItemChildClickListener(PrintMenuItemChildClickListener(this))
        contentAdapter.addChildClickViewIds(R.id.layout_print_good_select)
        findViewById<RecyclerView>(R.id.rv_content).adapter = contentAdapter
        contentAdapter.setEmptyView(R.layout.empty_layout)
        contentAdapter.setOnItemChildClickListener(PrintGoodsSelectClick(this))
        findViewById<AppCompatButton>(R.id.tv_refresh).setOnClickListener(BindingPrintGoodsQueryListener(this))
        findViewById<MediumTextView>(R.id.tv_print_name).setOnClickListener(BindingPrintGoodsClickListener(this))
        findViewById<LinearLayout>(R.id.ll_shop).setOnClickListener(PrintGoodsClickListener(this))
        findViewById<AppCompatButton>(R.id.tv_save).setOnClickListener(PrintGoodsSubmitClick(this))
    }

    /**
     * A null printer leaves the selection and its label unchanged, but the content list is still
     * reloaded from page 1.
     */
    fun applySelectedPrinter(printer: PrinterEntry?) {
        printer?.let {
            selectedPrinter = it
            findViewById<MediumTextView>(R.id.tv_print_name).text = "${selectedPrinter?.print_name} ${selectedPrinter?.sn}"
        }
        requestPrintList(true)
    }

    /**
     * Does nothing until printers are loaded. Each option uses print_id as its id, and only the
     * current printer is checked; for example, ids 5 and 7 with 7 selected give [5 unchecked, 7
     * checked].
     */
    fun showPrinterDialog() {
        val list = printers
        if (list.isNullOrEmpty()) return
        val entries = list.map { SelectEntry(it.print_id, "${it.print_name} ${it.sn}", it.print_id == selectedPrinter?.print_id) }
        SelectItemDialog("选择打印机", entries, true).apply {
            setOnSelected { selected ->
                val entry = selected.first()
                // Only the first selected option is used, rebuilt from its id and label; the goods
                // index is then refetched and the shop picker opened.
                applySelectedPrinter(PrinterEntry(entry.id, entry.name, ""))
                fetchGoods(); showShopPicker()
            }
        }.show(supportFragmentManager, "width")
    }

    /**
     * Does nothing while shops is null; otherwise the popup opens at the top of the root layout,
     * and a pick updates the shop label and refetches the goods index.
     */
    fun showShopPicker() {
        shops?.let { list ->
            ShopCheckPopup(this, list.toMutableList(), selectedShop!!).apply {
                setOnItemSelectListener { shop ->
                    selectedShop = shop
                    findViewById<MediumTextView>(R.id.tv_shop_name).text = selectedShop?.shop_name
                    fetchGoods()
                }
            }.showAtLocation(findViewById<LinearLayout>(R.id.print_goods_root), Gravity.TOP, 0, 0)
        }
    }

    /**
     * type is always sent, while print_id, shop_id and shop_type are added only when known; for
     * example, printType 2 with no printer or shop yields {type=2}. The loading flag is raised
     * before the request.
     */
    fun fetchGoods() {
        val type = printType
        val printId = selectedPrinter?.print_id
        val shopId = selectedShop?.shop_id
        val shopType = selectedShop?.shop_type
        viewModel.loading.value = true
        val repository = viewModel.repository
        val params = LinkedHashMap<String, Any>()
        params["type"] = type
        if (printId != null) params["print_id"] = printId
        if (shopId != null) params["shop_id"] = shopId
        if (shopType != null) params["shop_type"] = shopType
        // If applySchedulers returns null, no request is subscribed.
        repository.applySchedulers(repository.userService.getPrintSelectGoods(repository.buildSignedBody(params)))?.subscribe(GoodsIndexCallback(viewModel))
    }

    /**
     * Unlike fetchGoods, a missing printer is sent as an empty print_id, and a missing menu name
     * or id as an empty string; shop fields are still left out when unknown, and loading is not
     * raised.
     */
    fun requestPrintList(isRefresh: Boolean) {
        val menu = printMenu ?: return
        // For example, pageNo 3 with isRefresh false requests page 4; isRefresh true always
        // requests page 1.
        pageNo = if (isRefresh) 1 else pageNo + 1
        val shopId = selectedShop?.shop_id
        val shopType = selectedShop?.shop_type
        val repository = viewModel.repository
        val params = LinkedHashMap<String, Any>()
        params["page_no"] = pageNo
        params["type_name"] = menu.type_name ?: ""
        params["type_id"] = menu.type_id ?: ""
        params["print_id"] = selectedPrinter?.print_id ?: ""
        params["type"] = printType
        if (shopId != null) params["shop_id"] = shopId
        if (shopType != null) params["shop_type"] = shopType
        repository.applySchedulers(repository.userService.getGoodsPrintContent(repository.buildSignedBody(params)))?.subscribe(PrintGoodsCallback(viewModel))
    }
}
