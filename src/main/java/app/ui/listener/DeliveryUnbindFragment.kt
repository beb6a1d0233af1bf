/*
 * Shows the unbind screen for one delivery bind entry. It chooses the control set from is_openmtpt
 * alone, with no read-only flag, no change-account control and no image load. initView toggles the
 * bind and unbind controls, attaches three click listeners and subscribes three observers to the
 * injected DeliveryShopViewModel. It passes this fragment to each of them, so they share bindItem,
 * accountName, onFinish and viewModel.
 */
package app.ui.listener

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import app.base.ui.BindPresenter
import app.delivery.viewmodel.DeliveryShopViewModel
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.DeliveryBindEntry
import org.koin.android.ext.android.inject

class DeliveryUnbindFragment(
    item: DeliveryBindEntry,
    val accountName: String?
) : BindPresenter() {
    // 持有绑定项实体用于显示解绑界面
    var bindItem: DeliveryBindEntry = item

    // 回调函数
    var onFinish: (() -> Unit)? = null

    /**
     * Koin resolves this lazily, on its first read in initView.
     */
    val viewModel: DeliveryShopViewModel by inject()

    override fun initView() {
        // is_openmtpt 为 1 时显示解绑控件，否则显示绑定控件
        if (bindItem.is_openmtpt == 1) {
            // Only the exact value 1 selects the unbind controls; 0 or any other value falls
            // through to the bind controls.
            requireView().findViewById<View>(R.id.tv_unbind).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.tv_unbind_ok).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.tv_bind).visibility = View.GONE
            requireView().findViewById<View>(R.id.tv_bind_ok).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.tv_unbind).visibility = View.GONE
            requireView().findViewById<View>(R.id.tv_unbind_ok).visibility = View.GONE
            requireView().findViewById<View>(R.id.tv_bind).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.tv_bind_ok).visibility = View.VISIBLE
        }

        requireView().findViewById<ImageView>(R.id.tv_cancel).setOnClickListener(
            CancelClickListener3(this)
        )
        requireView().findViewById<AppCompatButton>(R.id.tv_bind_ok).setOnClickListener(
            ChoiceOneClickListener(this)
        )
        requireView().findViewById<AppCompatButton>(R.id.tv_unbind_ok).setOnClickListener(
            ChoiceZeroClickListener(this)
        )

        // The fragment is the lifecycle owner, so updates stop reaching these observers once it is
        // destroyed.
        viewModel.errorMessage.observe(this, FragmentToastObserverTwo(this))
        viewModel.loading.observe(
            this,
            BooleanStateObserver(this)
        )
        viewModel.openMtptSuccess.observe(
            this,
            ConfirmObserver2(this)
        )

    }

    /**
     * The unbind layout of this fragment.
     */
    override fun getLayoutId() = R.layout.fragment_delivery_unbind
}
