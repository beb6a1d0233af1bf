/*
 * Shows a bind or unbind prompt for one delivery entry, and item.is_openmtpt being 1 selects the
 * unbind layout. The bind and unbind buttons each send loadShopOption to the injected
 * DeliveryShopViewModel, with 1 or 0 and the entry's shopid. The view model's errorMessage,
 * loading, resultText and flagSuccess values then drive the toasts, the loading indicator, opening
 * a returned address and closing the dialog.
 */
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

class BindDialog(var item: DeliveryBindEntry, val accountName: String?) : BindPresenter() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_pop_bind
    }
    /**
     * Reset to false by cancel and by a resultText emission.
     */
    var isChecked = false
    var onUnbind:(()->Unit)? = null
    val viewModel by inject<DeliveryShopViewModel>()
    override fun initView() {
        if (item.is_openmtpt == 1){
            requireView().findViewById<View>(R.id.tv_unbind).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.tv_unbind_ok).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.tv_bind).visibility = View.GONE
            requireView().findViewById<View>(R.id.tv_bind_ok).visibility = View.GONE
            // The change-account link is shown only for a non-empty accountName, and it runs
            // onUnbind before closing.
            requireView().findViewById<View>(R.id.tv_change_account).visibility = if (accountName.isNullOrEmpty()) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_change_account).setOnClickListener{
                onUnbind?.invoke()
                dismissAllowingStateLoss()
            }
        } else{
            requireView().findViewById<View>(R.id.tv_unbind).visibility = View.GONE
            requireView().findViewById<View>(R.id.tv_unbind_ok).visibility = View.GONE
            requireView().findViewById<View>(R.id.tv_bind).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.tv_bind_ok).visibility = View.VISIBLE
        }
        AppUtils.loadImage(requireView().findViewById<ImageView>(R.id.img_dd), item.img)
        // Cancel closes first and then reloads the shop list with true, whereas the resultText
        // path calls loadDeliveryShops with no argument.
        requireView().findViewById<ImageView>(R.id.tv_cancel).setOnClickListener {
            dismissAllowingStateLoss()
            isChecked = false
            viewModel.loadDeliveryShops(true)
        }
        requireView().findViewById<AppCompatButton>(R.id.tv_bind_ok).setOnClickListener {
            // The bind button sends option 1 for this shopid and the unbind button sends 0; the
            // replies come back through the observers below.
            viewModel.loadShopOption(1, item.shopid)
        }
        requireView().findViewById<AppCompatButton>(R.id.tv_unbind_ok).setOnClickListener{
            viewModel.loadShopOption(0, item.shopid)
        }
        // Null or empty error texts are skipped, so only real messages toast.
        viewModel.errorMessage.observe(this){
            value ->
            if (!value.isNullOrEmpty()){
                toast(value)
            }
        }
        viewModel.loading.observe(this){
            value ->
            if (value){
                showLoading()
            } else {
                hideLoading()
            }
        }
        // Any resultText emission (the authorisation address) opens it, closes the dialog, clears
        // isChecked and refreshes the shop list.
        viewModel.resultText.observe(this){
            value ->
            AppUtils.openUrl(requireContext(), value)
            dismissAllowingStateLoss()
            isChecked = false
            viewModel.loadDeliveryShops()
        }
        // An unbind runs onUnbind (the list reloads) and closes the dialog.
        viewModel.flagSuccess.observe(this, NotifyListenerObserver(this))
    }


}
