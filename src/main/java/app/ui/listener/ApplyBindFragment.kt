/*
 * Shows an apply/register dialog with a cancel icon and a submit button. Both are wired to
 * listener classes that receive the fragment. Results come back through the injected view model's
 * `errorMessage`, `loading` and `bindResultText` LiveData.
 */
package app.ui.listener

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import app.base.ui.BindPresenter
import app.delivery.viewmodel.DeliveryShopViewModel
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.DeliveryBindEntry
import org.koin.android.ext.android.inject

/**
 * 说明: 入驻弹出框
 */
class ApplyBindFragment(item: DeliveryBindEntry, val account: String?, val phone: String?, val isAgreed: Boolean) : BindPresenter() {
    /**
     * Injected lazily with Koin and first touched in `initView`.
     */
    val viewModel: DeliveryShopViewModel by inject()

    override fun getLayoutId(): Int = R.layout.fragment_apply_bind

    override fun initView() {
        view?.findViewById<ImageView>(R.id.tv_cancel)!!.setOnClickListener(CancelClickListener4(this))
        view?.findViewById<AppCompatButton>(R.id.tv_bind_ok)!!.setOnClickListener(ShopCodeSubmitClickListener(this))
        viewModel.apply {
            errorMessage.observe(this@ApplyBindFragment, FragmentToastObserver3(this@ApplyBindFragment))
            loading.observe(this@ApplyBindFragment, LoadingStateObserver2(this@ApplyBindFragment))
            // Observes `bindResultText` rather than `resultText`, so results published on
            // `resultText` are not handled here.
            bindResultText.observe(this@ApplyBindFragment, BindSuccessObserver(this@ApplyBindFragment))
        }
    }
}
