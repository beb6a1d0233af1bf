/*
 * Fetches and shows overall statistics: loadData calls loadTotal, which sends a signed request
 * through the view model's repository. The response goes to TotalObserver with the same view
 * model, and observeData ties the error, loading and total data to this fragment's observers.
 */
package app.bill.ui

import app.base.ui.BaseFragment
import app.delivery.stats.viewmodel.StatsViewModel
import app.delivery.stats.viewmodel.TotalObserver
import com.zenrarel.delivery.R
import org.koin.android.ext.android.inject

/**
 * 概述数据
 */
class BillTotalFragment : BaseFragment() {

    private val viewModel: StatsViewModel by inject()

    override fun getLayoutId(): Int =
        R.layout.fraction_bill_total

    override fun observeData() {
        viewModel.apply {
            errorMessage.observe(this@BillTotalFragment, SummaryToastObserver(this@BillTotalFragment))
            loading.observe(this@BillTotalFragment, SummaryLoadingObserver(this@BillTotalFragment))
            viewModel.totalData.observe(this@BillTotalFragment, SummaryTotalObserver(this@BillTotalFragment))
        }
    }

    override fun loadData() {
        loadTotal()
    }

    override fun initView() {
    }

    fun loadTotal() {
        val repository = viewModel.repository
        // No filters are sent; the signed body is built from an empty map.
        val params = LinkedHashMap<String, Any>()
        repository.applySchedulers(repository.dataService.getTotalStats(repository.buildSignedBody(params)))
            ?.subscribe(TotalObserver(viewModel))
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
