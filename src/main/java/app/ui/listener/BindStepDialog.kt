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
            // Shown only when accountName is non-empty; tapping it runs onUnbind and closes the
            // dialog.
            requireView().findViewById<View>(R.id.tv_change_account).visibility = if (accountName.isNullOrEmpty()) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_change_account).setOnClickListener {
                onUnbind?.invoke()
                dismissAllowingStateLoss()
            }
        } else {
            requireView().findViewById<View>(R.id.tv_unbind_ok).visibility = View.GONE
            requireView().findViewById<View>(R.id.tv_bind_ok).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.layout_bind).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.layout_unbind).visibility = View.GONE
        }
        AppUtils.loadImage(requireView().findViewById<ImageView>(R.id.img_dd), item.img)
        // Cancel sets isDone without reloading shops; only toggleResult triggers
        // loadDeliveryShops.
        requireView().findViewById<ImageView>(R.id.tv_cancel).setOnClickListener {
            dismissAllowingStateLoss()
            isDone = true
        }
        requireView().findViewById<AppCompatButton>(R.id.tv_bind_ok).setOnClickListener {
            viewModel.verifyCode(item.shopid)
        }
        // Send-code passes "1". Code-next and unbind confirm both pass "0", so they issue the same
        // request.
        requireView().findViewById<TextView>(R.id.tv_send_code).setOnClickListener {
            viewModel.changeMobileTO("1", item.shopid)
        }
        requireView().findViewById<TextView>(R.id.tv_code_next).setOnClickListener {
            viewModel.changeMobileTO("0", item.shopid)
        }
        requireView().findViewById<AppCompatButton>(R.id.tv_unbind_ok).setOnClickListener {
            viewModel.changeMobileTO("0", item.shopid)
        }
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

        // After verification the bind steps collapse and unbind confirm becomes the only action
        // button. A false value leaves the views unchanged.
        viewModel.mobileVerified.observe(this) { verified: Boolean ->
            if (verified) {
                requireView().findViewById<TextView>(R.id.tv_code_next).visibility = View.GONE
                requireView().findViewById<View>(R.id.layout_bind).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_unbind).visibility = View.GONE
                requireView().findViewById<View>(R.id.tv_unbind_ok).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.tv_bind_ok).visibility = View.GONE
            }
        }

        // Any toggleResult toasts the bind or unbind success (by the state the dialog opened in),
        // closes the dialog, sets isDone and refreshes the shop list.
        viewModel.toggleResult.observe(this){
            value: Boolean ->
            toast(if (item.is_openmtpt == 1) "解绑成功" else "绑定成功")
            dismissAllowingStateLoss()
            isDone = true
            viewModel.loadDeliveryShops()
        }

        // textResult carries the QR image address. The QR area stays hidden until it first emits.
        viewModel.textResult.observe(this){
            value: String ->
          requireView().findViewById<View>(R.id.layout_qr).visibility = View.VISIBLE
           AppUtils.loadImage(requireView().findViewById<ImageView>(R.id.code_qr), value)
        }
    }

}
