package app.ui.listener

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.base.ui.BindPresenter
import app.delivery.viewmodel.DeliveryShopViewModel
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.DeliveryBindEntry
import app.util.AppUtils
import org.koin.android.ext.android.inject

class BindStepDialog(var item: DeliveryBindEntry, val accountName: String?, val phone:String?) : BindPresenter() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_pop_bind2
    }
    var isDone = false
    val viewModel by inject<DeliveryShopViewModel>()
    var onUnbind: (() -> Unit)? = null
    override fun initView() {
        // is_openmtpt == 1 opens on the unbind layout with its confirm button. Otherwise it opens
        // on the bind layout with its own confirm button.
        if (item.is_openmtpt == 1) {
            requireView().findViewById<View>(R.id.tv_unbind_ok).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.tv_bind_ok).visibility = View.GONE
            requireView().findViewById<View>(R.id.layout_bind).visibility = View.GONE
            requireView().findViewById<View>(R.id.layout_unbind).visibility = View.VISIBLE
            // Shown only when accountName is non-empty; tapping it switches to the bind steps.
            requireView().findViewById<View>(R.id.tv_change_account).visibility = if (accountName.isNullOrEmpty()) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_change_account).setOnClickListener(BindAccountClickListener(this))
        } else {
            requireView().findViewById<View>(R.id.tv_unbind_ok).visibility = View.GONE
            requireView().findViewById<View>(R.id.tv_bind_ok).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.layout_bind).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.layout_unbind).visibility = View.GONE
        }
        AppUtils.loadImage(requireView().findViewById<ImageView>(R.id.img_dd), item.img)
        // Cancel sets isDone without reloading shops; only a bind or unbind result reloads them.
        requireView().findViewById<ImageView>(R.id.tv_cancel).setOnClickListener {
            dismissAllowingStateLoss()
            isDone = true
        }
        // Bind sends the phone and SMS code (type 1); send-code sends the phone and the image
        // code; code-next asks again; unbind confirm sends type 2.
        requireView().findViewById<AppCompatButton>(R.id.tv_bind_ok).setOnClickListener(SubmitClickListener(this))
        requireView().findViewById<TextView>(R.id.tv_send_code).setOnClickListener(SendCodeClickListener(this))
        requireView().findViewById<TextView>(R.id.tv_code_next).setOnClickListener(TriggerSendCodeClickListener(this))
        requireView().findViewById<AppCompatButton>(R.id.tv_unbind_ok).setOnClickListener(ConfirmClickListener2(this))
        viewModel.errorMessage.observe(this) { value ->
            if (!value.isNullOrEmpty()) {
                toast(value)
            }
        }
        viewModel.loading.observe(this) { value ->
            if (value) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        // A bind (true) or unbind (false) toasts its result, reloads the list and closes.
        viewModel.mobileVerified.observe(this, BindResultObserver(this))

        // A sent code toasts; a reply carrying an image address shows the image captcha.
        viewModel.toggleResult.observe(this, SuccessToastObserver(this))
        viewModel.textResult.observe(this, CodeImageObserver(this))
    }

}
