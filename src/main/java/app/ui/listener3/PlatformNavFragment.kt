/*
 * Fragment whose RecyclerView uses a ShopAdapter with an empty-state view. loadData calls
 * refreshNav, which asks the Koin-injected DeliveryShopViewModel to load by the entry's type.
 * Helper classes given this fragment observe the platform, loading and error LiveData, and the OK
 * button gets its own click listener.
 */
package app.ui.listener3

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.delivery.adapter.ShopAdapter
import app.base.ui.BaseFragment
import app.delivery.viewmodel.DeliveryShopViewModel
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.PlatformNavEntry
import org.koin.android.ext.android.inject

class PlatformNavFragment(navEntry: PlatformNavEntry) : BaseFragment() {

    /**
     * The field is nullable and mutable, and setting it to null makes refreshNav load nothing.
     */
    var navEntry: PlatformNavEntry? = navEntry

    val viewModel: DeliveryShopViewModel by inject()

    val adapter: ShopAdapter by lazy { ShopAdapter() }

    override fun observeData() {
        viewModel.errorMessage.observe(this, FragmentToastObserver(this))
        viewModel.loading.observe(this, FragmentLoadingObserver(this))

        viewModel.platform.observe(this, PlatformListObserver(this))
    }

    override fun initView() {
        requireView().findViewById<AppCompatButton>(R.id.tv_ok).setOnClickListener(FragmentGrantClickListener(this))

        requireView().findViewById<RecyclerView>(R.id.rv_content).adapter = adapter
        // Shows the empty_tip layout while the adapter has no items.
        adapter.setEmptyView(R.layout.empty_tip)
    }

    override fun loadData() {
        refreshNav()
    }

    /**
     * 刷新数据
     */
    fun refreshNav() {
        navEntry?.let { viewModel.loadPlatform(it.type) }
    }

    override fun getLayoutId(): Int {
        return R.layout.base_recycle
    }
}
