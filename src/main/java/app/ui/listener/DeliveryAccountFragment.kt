/*
 * Dialog for one delivery entry that has two layouts: layout_unbind, and the layout_bind form for
 * the SF shop id. initView picks the layout from item.is_openmtpt and isBound and fills the form
 * from item. It wires buttons that close the dialog, open the dialer, or pass the fragment to the
 * bind and unbind listeners. The injected DeliveryShopViewModel shows errors as toasts and
 * disables the root view while loading. On sfBindSuccess it runs BindUpdateAction.
 */
package app.ui.listener

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import app.base.ui.BindPresenter
import app.delivery.viewmodel.DeliveryShopViewModel
import app.util.AppUtils
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.DeliveryBindEntry
import org.koin.android.ext.android.inject

class DeliveryAccountFragment(
    var item: DeliveryBindEntry,
    var account: String?,
    var remark: String?,
    var isBound: Boolean
) : BindPresenter() {
    val viewModel: DeliveryShopViewModel by inject()

    override fun getLayoutId(): Int {
        return R.layout.fragment_delivery_account
    }

    override fun initView() {
        // Only an unbound entry with is_openmtpt 1 starts on layout_unbind; is_openmtpt 0, or
        // isBound true, opens the form directly.
        if (item.is_openmtpt == 1 && !isBound) {
            requireView().findViewById<View>(R.id.layout_unbind).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.layout_bind).visibility = View.GONE
            // With a null or empty account the change link stays hidden, which leaves no way from
            // layout_unbind to the form.
            requireView().findViewById<View>(R.id.tv_change_account).visibility =
                if (account.isNullOrEmpty()) View.GONE else View.VISIBLE
            requireView().findViewById<View>(R.id.tv_change_account)
                .setOnClickListener {
                    requireView().findViewById<View>(R.id.layout_unbind).visibility = View.GONE
                    requireView().findViewById<View>(R.id.layout_bind).visibility = View.VISIBLE
                }
        } else {
            requireView().findViewById<View>(R.id.layout_unbind).visibility = View.GONE
            requireView().findViewById<View>(R.id.layout_bind).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.tv_service).run {
                visibility = if (item.phone.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            // Without the service button, tv_bind gets a fixed 176dp width and zero weight instead
            // of stretching by weight; reassigning layoutParams makes the button apply the change.
            if (requireView().findViewById<View>(R.id.tv_service).visibility != View.VISIBLE) {
                (requireView().findViewById<AppCompatButton>(R.id.tv_bind).run { layoutParams }
                        as LinearLayout.LayoutParams).run {
                    width = AppUtils.dp2px(176)
                    weight = 0F
                    requireView().findViewById<AppCompatButton>(R.id.tv_bind).layoutParams = this
                }
            }
        }
        // The name field starts with item.shopid; the delete icon empties it.
        requireView().findViewById<EditText>(R.id.et_name).setText(item.shopid)
        requireView().findViewById<ImageView>(R.id.img_del_name)
            .setOnClickListener { requireView().findViewById<EditText>(R.id.et_name).setText("") }
        requireView().findViewById<ImageView>(R.id.tv_cancel).run {
            setOnClickListener { dismiss() }
        }
        requireView().findViewById<AppCompatButton>(R.id.tv_service).run {
            setOnClickListener {
                // ACTION_DIAL opens the dialer with item.phone filled in but places no call.
                startActivity(
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:${item.phone}"))
                )
            }
        }

        // Save only closes the dialog.
        requireView().findViewById<AppCompatButton>(R.id.tv_save)
            .run { setOnClickListener { dismiss() } }

        requireView().findViewById<AppCompatButton>(R.id.tv_bind).run {
            // Binding sends the SF shop id; sfBindSuccess then posts BindUpdateEvent and closes.
            setOnClickListener(NameSubmitClickListener(this@DeliveryAccountFragment))
        }
        // Unbinding sends the SF shop id "0".
        requireView().findViewById<AppCompatButton>(R.id.tv_stop).run {
            setOnClickListener(ZeroClickListener(this@DeliveryAccountFragment))
        }
        viewModel.errorMessage.observe(this) { message ->
            Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
        }
        // The root view is disabled only while loading is true; false or null enables it.
        viewModel.loading.observe(this) { loading ->
            requireView().isEnabled = loading != true
        }
        viewModel.sfBindSuccess.observe(this) {
            BindUpdateAction(this).invoke()
        }
    }

}
