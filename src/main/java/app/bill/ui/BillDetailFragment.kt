/*
 * Shows per-shop statistics in a refreshable list fed by the injected StatsViewModel. The "type"
 * argument read in initView decides the query: loadData fetches by type on its own, while an empty
 * type waits for loadBillData to be called with a start and end time. Results, errors and the
 * loading state come back through the view model's data, which observeData binds to this
 * fragment's lifecycle.
 */
package app.bill.ui

import app.delivery.adapter.DataShopAdapter
import app.base.ui.BaseFragment
import app.delivery.stats.viewmodel.ShopListObserver
import app.delivery.stats.viewmodel.StatsViewModel
import com.zenrarel.delivery.R
import kotlinx.android.synthetic.main.fraction_bill_detail.*
import org.koin.android.ext.android.inject

/**
 * 门店数据列表
 */
class BillDetailFragment : BaseFragment() {

    override fun getLayoutId(): Int =
        R.layout.fraction_bill_detail

    private val viewModel: StatsViewModel by inject()

    override fun observeData() {
        viewModel.apply {
            errorMessage.observe(
                this@BillDetailFragment,
                ReceivableToastObserver(this@BillDetailFragment)
            )
            loading.observe(
                this@BillDetailFragment,
                ReceivableLoadingObserver(this@BillDetailFragment)
            )
            viewModel.shopList.observe(
                this@BillDetailFragment,
                ReceivableListObserver(this@BillDetailFragment)
            )
        }
    }

    override fun initView() {
        arguments?.let {
            // Missing arguments or a missing key both leave type empty, which switches this page
            // to time-range queries.
            type = it.getString("type", "")
        }
        refresh.setOnRefreshListener(ReceivableRefreshListener(this))
        rv_content.adapter = adapter
        adapter.setEmptyView(R.layout.empty)
    }

    val adapter: DataShopAdapter by lazy {
        DataShopAdapter()
    }

    override fun loadData() {
        // Only a page with a type loads here; the page created with type "" loads nothing until it
        // is given times.
        if (type.isNotEmpty()) {
            loadBillData("", "", true)
        }
    }

    @JvmField var startTime: String = ""
    @JvmField var endTime: String = ""
    private var type: String = ""

    /**
     * 加载数据：有类型时按类型查询，否则按起止时间查询
     */
    fun loadBillData(sTime: String, eTime: String, isFirst: Boolean) {
        startTime = sTime
        endTime = eTime
        if (isFirst) {
            viewModel.loading.value = true
        }
        val repository = viewModel.repository
        val params = mutableMapOf<String, Any>()
        // Type wins over time: with type "2" the params hold only type=2, even when sTime and
        // eTime are set.
        if (type.isNotEmpty()) {
            params["type"] = type
        } else {
            params["stime"] = sTime
            params["etime"] = eTime
        }
        repository.applySchedulers(repository.dataService.listShopStats(repository.buildSignedBody(params)))
            ?.subscribe(ShopListObserver(viewModel))
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
