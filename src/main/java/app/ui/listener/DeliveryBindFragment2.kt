package app.ui.listener

import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import app.base.ui.BindPresenter
import app.delivery.viewmodel.DeliveryShopViewModel
import app.util.AppUtils
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.DeliveryBindEntry
import org.koin.android.ext.android.inject

/**
 * Confirm dialog for binding item. Confirming does not close it: the dialog closes, after
 * onConfirm runs, only when openMtptSuccess emits.
 */
class DeliveryBindFragment2(
    var item: DeliveryBindEntry,
    val name: String?
) : BindPresenter() {
    var onConfirm: (() -> Unit)? = null
    val viewModel: DeliveryShopViewModel by inject()

    override fun getLayoutId(): Int {
        return R.layout.fragment_delivery_bind2
    }

    override fun initView() {
        val img_logo = requireView().findViewById<ImageView>(R.id.img_logo)
        AppUtils.loadImage(img_logo, item.img)
        requireView().findViewById<ImageView>(R.id.tv_cancel).run {
            setOnClickListener { dismiss() }
        }
        // Confirming sends the mixed delivery (setg, shop id) to the server.
        requireView().findViewById<AppCompatButton>(R.id.tv_bind_ok).run {
            setOnClickListener(RequestSettingClickListener(this@DeliveryBindFragment2))
        }
        viewModel.errorMessage.observe(this) { message ->
            Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
        }
        // The root view is disabled only while loading is true. A null value counts as not
        // loading.
        viewModel.loading.observe(this) { loading ->
            requireView().isEnabled = loading != true
        }
        // Any emission runs onConfirm and dismisses, whatever its value.
        viewModel.openMtptSuccess.observe(this, ConfirmDismissObserver(this))
    }

}
