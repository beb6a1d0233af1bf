/*
 * Shows the bind or unbind step for one delivery bind entry, using its own layout, listeners and
 * observers. It chooses between the control sets with the same rule as the detail screen. initView
 * first decides which controls are visible from is_openmtpt and isReadOnly, then loads the image,
 * attaches click listeners and subscribes four observers to the injected view model. Each listener
 * and observer receives this fragment, so all of them share its public state, including the
 * nullable onFinish callback.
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

class DeliveryBindFragment(
    item: DeliveryBindEntry,
    val accountName: String?,
    val bindHint: String?,
    var isReadOnly: Boolean,
) : BindPresenter() {
    // 持有绑定项实体用于界面展示
    var bindItem: DeliveryBindEntry = item

    // 回调函数
    var onFinish: (() -> Unit)? = null

    val viewModel: DeliveryShopViewModel by inject()

    override fun initView() {
        // is_openmtpt 为 1 且非只读时显示解绑控件，否则显示绑定控件
        if (bindItem.is_openmtpt == 1 && !isReadOnly) {
            // For example, is_openmtpt 1 with isReadOnly false takes this branch. is_openmtpt 1
            // with isReadOnly true, or any other is_openmtpt value, shows the bind controls
            // instead.
            requireView().findViewById<View>(R.id.tv_unbind).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.tv_unbind_ok).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.tv_bind).visibility = View.GONE
            requireView().findViewById<View>(R.id.tv_bind_ok).visibility = View.GONE
            // A null or empty accountName hides the change-account control. It keeps its layout
            // visibility when the bind branch runs.
            requireView().findViewById<View>(R.id.tv_change_account).visibility =
                if (accountName.isNullOrEmpty()) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_change_account).setOnClickListener(
                BindAccountClickListener2(this)
            )
        } else {
            requireView().findViewById<View>(R.id.tv_unbind).visibility = View.GONE
            requireView().findViewById<View>(R.id.tv_unbind_ok).visibility = View.GONE
            requireView().findViewById<View>(R.id.tv_bind).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.tv_bind_ok).visibility = View.VISIBLE
        }

        AppUtils.loadImage(requireView().findViewById<ImageView>(R.id.img_dd),
            bindItem.img)

        requireView().findViewById<ImageView>(R.id.tv_cancel).setOnClickListener(
            DismissClickListener(this)
        )
        requireView().findViewById<AppCompatButton>(R.id.tv_bind_ok).setOnClickListener(
            SecondActionClickListener(this)
        )
        requireView().findViewById<AppCompatButton>(R.id.tv_unbind_ok).setOnClickListener(
            PrimaryActionClickListener(this)
        )

        viewModel.errorMessage.observe(
            this,
            ToastObserver22(this)
        )
        viewModel.loading.observe(
            this,
            ToggleBindObserver(this)
        )
        // Besides errorMessage, loading and flagSuccess, this screen also observes resultText,
        // which the detail screen does not.
        viewModel.resultText.observe(this, ToastDismissObserver(this))
        viewModel.flagSuccess.observe(
            this,
            ConfirmObserver(this)
        )
    }

    /**
     * The bind layout of this fragment.
     */
    override fun getLayoutId() = R.layout.fragment_delivery_bind
}
