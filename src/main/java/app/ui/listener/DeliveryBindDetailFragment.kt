/*
 * Builds the detail screen for one delivery bind entry: initView loads the entry's image, picks
 * the unbind or bind controls from is_openmtpt and isReadOnly, wires the buttons and subscribes
 * observers to three LiveData streams of the injected DeliveryShopViewModel. Each listener and
 * observer is handed this fragment, so it can reach bindItem, accountName, bindHint, isReadOnly
 * and viewModel through the fragment's public properties. Every view lookup goes through
 * requireView, so initView must run only after the fragment's view exists.
 */
package app.ui.listener

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.base.ui.BindPresenter
import app.delivery.viewmodel.DeliveryShopViewModel
import app.util.AppUtils
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.DeliveryBindEntry
import org.koin.android.ext.android.inject

class DeliveryBindDetailFragment(
    item: DeliveryBindEntry,
    val accountName: String?,
    val bindHint: String?,
    var isReadOnly: Boolean,
) : BindPresenter() {
    // 持有绑定项实体用于详情绑定/解绑
    var bindItem: DeliveryBindEntry = item

    /**
     * Koin resolves this lazily, on its first read in initView when the observers are registered.
     */
    val viewModel: DeliveryShopViewModel by inject()

    override fun initView() {
        AppUtils.loadImage(requireView().findViewById<ImageView>(R.id.img_dd),
            bindItem.img)

        // is_openmtpt 为 1 且非只读时显示解绑控件，否则显示绑定控件
        if (bindItem.is_openmtpt == 1 && !isReadOnly) {
            requireView().findViewById<View>(R.id.tv_unbind).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.tv_unbind_ok).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.tv_bind).visibility = View.GONE
            requireView().findViewById<View>(R.id.tv_bind_ok).visibility = View.GONE
            // This control is set only in the unbind branch; in the bind branch it keeps whatever
            // visibility the layout gives it. For example, a null accountName hides it and "abc"
            // shows it.
            requireView().findViewById<View>(R.id.tv_change_account).visibility =
                if (accountName.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The click listener is attached even when the control is hidden.
            requireView().findViewById<TextView>(R.id.tv_change_account).setOnClickListener(
                ChangeAccountClickListener2(this)
            )
        } else {
            requireView().findViewById<View>(R.id.tv_unbind).visibility = View.GONE
            requireView().findViewById<View>(R.id.tv_unbind_ok).visibility = View.GONE
            requireView().findViewById<View>(R.id.tv_bind).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.tv_bind_ok).visibility = View.VISIBLE
        }


        requireView().findViewById<ImageView>(R.id.tv_cancel).setOnClickListener(
            DismissClickListenerY(this)
        )
        requireView().findViewById<AppCompatButton>(R.id.tv_bind_ok).setOnClickListener(
            SubmitClickListener2(this)
        )
        requireView().findViewById<AppCompatButton>(R.id.tv_unbind_ok).setOnClickListener(
            ChannelClickListener(this)
        )

        // The fragment is the lifecycle owner, so LiveData stops delivering to these observers
        // once the fragment is destroyed.
        viewModel.errorMessage.observe(this, ToastMessageObserver3(this))
        viewModel.loading.observe(this, ToggleObserver2(this))
        viewModel.fnzbSuccess.observe(
            this,
            BindUpdateObserver(this)
        )
    }

    /**
     * Layout of its own, distinct from the one DeliveryBindFragment uses.
     */
    override fun getLayoutId() = R.layout.fragment_delivery_bind_detail
}
