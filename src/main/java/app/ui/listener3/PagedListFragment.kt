/*
 * Shows a paged transaction list in a pull-to-refresh RecyclerView. loadData, onRefresh and
 * onLoadMore all call loadTransactions on the injected DeliveryShopViewModel with pageIndex and
 * pageSize. Refresh resets the page to 1, and load-more increments it before the request, so
 * successive loads ask for pages 1, 2, 3. Results, errors and loading state return through
 * observers registered in observeData, each of which is given this fragment.
 */
package app.ui.listener3

import androidx.recyclerview.widget.RecyclerView
import app.delivery.adapter.TransactionAdapter
import app.base.ui.BaseFragment
import app.delivery.viewmodel.DeliveryShopViewModel
import com.zenrarel.delivery.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.koin.android.ext.android.inject

class PagedListFragment(var pageSize: Int) : BaseFragment(), OnRefreshLoadMoreListener {

    var pageIndex = 1

    private val presenter: DeliveryShopViewModel by inject()
    val adapter by lazy { TransactionAdapter() }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex += 1
        presenter.loadTransactions(pageIndex, pageSize)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        presenter.loadTransactions(pageIndex, pageSize)
    }

    override fun observeData() {
        presenter.errorMessage.observe(this, FragmentToastObserver2(this))
        presenter.loading.observe(this,FragmentLoadingObserver2(this))

        presenter.transactions.observe(this,ListRefreshObserver(this))
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_content).adapter=adapter
        // The layout_empty view is shown whenever the adapter holds no items.
        adapter.setEmptyView(R.layout.layout_empty)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshLoadMoreListener(this)
    }

    override fun loadData() {
        presenter.loadTransactions(pageIndex,pageSize)
    }

    override fun getLayoutId(): Int =R.layout.fragment_transaction_list

}
