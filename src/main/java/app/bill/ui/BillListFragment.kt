/*
 * Shows per-channel statistics in a refreshable list, in the same way as the shop list but reading
 * channelList and calling listChannelStats. Its "type" argument picks between a by-type query,
 * started from loadData, and a time-range query that waits for loadBillData. Observers registered
 * in observeData react to errors, the loading state and the channel list.
 */
package app.bill.ui

import app.delivery.adapter.DataChannelAdapter
import app.base.ui.BaseFragment
import app.delivery.stats.viewmodel.ChannelListObserver
import app.delivery.stats.viewmodel.StatsViewModel
import com.zenrarel.delivery.R
import kotlinx.android.synthetic.main.fraction_bill_list.*
import org.koin.android.ext.android.inject

/**
 * 渠道数据列表
 */
class BillListFragment : BaseFragment() {
    @JvmField var startTime: String = ""
    @JvmField var endTime: String = ""
    private var type: String = ""

    override fun getLayoutId(): Int =
        R.layout.fraction_bill_list

    private val viewModel: StatsViewModel by inject()

    override fun observeData() {
        viewModel.apply {
            errorMessage.observe(this@BillListFragment, PendingToastObserver(this@BillListFragment))
            loading.observe(this@BillListFragment, PendingLoadingObserver(this@BillListFragment))
            viewModel.channelList.observe(
                this@BillListFragment,
                PendingListObserver(this@BillListFragment)
            )
        }
    }

    override fun initView() {
        arguments?.let {
            // An empty or absent type makes this page depend on start and end times.
            type = it.getString("type", "")
        }
        refresh.setOnRefreshListener(PendingRefreshListener(this))

        rv_content.adapter = adapter
        adapter.setEmptyView(R.layout.empty)
    }

    val adapter: DataChannelAdapter by lazy {
        DataChannelAdapter()
    }

    override fun loadData() {
        if (type.isNotEmpty()) {
            loadBillData("", "", true)
        }
    }

    /**
     * 加载数据：有类型时按类型查询，否则按起止时间查询
     */
    fun loadBillData(sTime: String, eTime: String, isFirst: Boolean) {
        startTime = sTime
        endTime = eTime
        // Only when isFirst is true is the loading flag set here; later calls leave it as it is.
        if (isFirst) {
            viewModel.loading.value = true
        }
        val repository = viewModel.repository
        val params = mutableMapOf<String, Any>()
        if (type.isNotEmpty()) {
            params["type"] = type
        } else {
            params["stime"] = sTime
            params["etime"] = eTime
        }
        // applySchedulers may return null, and then no request is subscribed; otherwise
        // ChannelListObserver receives the response together with the same view model.
        repository.applySchedulers(repository.dataService.listChannelStats(repository.buildSignedBody(params)))
            ?.subscribe(ChannelListObserver(viewModel))
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
