/*
 * Confirm dialog whose texts and result depend on the "key" argument. initView rewrites the title,
 * button and description for the two keys it knows. When the button is tapped it hands the same
 * key back through callback. It also shows the send tip loaded through the injected
 * OrderViewModel, with toasts for errors and the root view disabled while loading.
 */
package app.ui.listener

import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.base.ui.BindPresenter
import app.delivery.order.OrderViewModel
import com.zenrarel.delivery.R
import org.koin.android.ext.android.inject

class DeliveryTypeFragment : BindPresenter() {

    companion object {
        @JvmField
        val ZERO: Int = 0
    }

    var callback: ((String) -> Unit)? = null
    val viewModel: OrderViewModel by inject()

    override fun getLayoutId(): Int {
        return R.layout.fragment_delivery_type
    }

    override fun initView() {
        // A missing bundle, a missing key or any other key leaves the layout's own texts; the
        // second branch matches only the exact string with its embedded line break.
        arguments?.let { bundle ->
            bundle.getString("key")?.let { key ->
                if (key == "ignore") {
                    requireView().findViewById<TextView>(R.id.tv_title).run {
                        text = "忽略配送"
                    }
                    requireView().findViewById<TextView>(R.id.tv_bind)
                        .run { text = "忽略配送" }
                    requireView().findViewById<TextView>(R.id.tv_bind_desc)
                        .run { text = "订单忽略" }
                } else if (key == "自己\n送餐") {
                    requireView().findViewById<TextView>(R.id.tv_title).run {
                        text = "自己送餐"
                    }
                    requireView().findViewById<TextView>(R.id.tv_bind)
                        .run { text = "自己送餐" }
                    requireView().findViewById<TextView>(R.id.tv_bind_desc)
                        .run { text = "配送信息可回传" }
                }
            }
        }
        requireView().findViewById<ImageView>(R.id.tv_cancel).run {
            setOnClickListener { dismiss() }
        }
        requireView().findViewById<TextView>(R.id.tv_bind).run {
            setOnClickListener {
                // The callback gets the raw key, or an empty string when none was passed, and runs
                // before dismiss.
                callback?.invoke(arguments?.getString("key") ?: "")
                dismiss()
            }
        }
        viewModel.errorMessage.observe(this) { message: String? ->
            Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
        }
        viewModel.loading.observe(this) { loading ->
            requireView().isEnabled = loading != true
        }
        // TipBindObserver shows the sendTip result (image, title and the linked tips text).
        viewModel.run {
            sendTip.observe(this@DeliveryTypeFragment, TipBindObserver(this@DeliveryTypeFragment))
            loadSendTip()
        }
    }

    /**
     * The JVM name keeps this apart from the property setter, which takes the same parameter type;
     * this version returns the fragment so calls can be chained.
     */
    @JvmName("setCallback2")
    fun setCallback(callback: (String) -> Unit): DeliveryTypeFragment {
        this.callback = callback
        return this
    }

}
