package app.ui.listener

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import app.base.ui.BindPresenter
import app.delivery.order.OrderViewModel
import com.zenrarel.delivery.R
import org.koin.android.ext.android.inject

/**
 * Lets the user pick how to handle an order and reports the choice as a string key.
 */
class DeliveryChoiceFragment : BindPresenter() {
    companion object {
        @JvmField
        val ZERO: Int = 0
    }

    var callback: ((String) -> Unit)? = null
    val viewModel: OrderViewModel by inject()

    override fun getLayoutId(): Int {
        return R.layout.fragment_delivery_choice
    }

    override fun initView() {
        requireView().findViewById<ImageView>(R.id.tv_cancel).run {
            setOnClickListener { dismiss() }
        }
        // These two keys are the ones the callers' TipsCallback recognises; change both sides
        // together. The callback runs before dismiss.
        requireView().findViewById<LinearLayout>(R.id.tv_ignore)
            .run { setOnClickListener { callback?.invoke("ignore");dismiss() } }

        requireView().findViewById<LinearLayout>(R.id.tv_my_self)
            .run { setOnClickListener { callback?.invoke("self_delivery");dismiss() } }
        viewModel.errorMessage.observe(this) { message: String? ->
            Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
        }
        viewModel.loading.observe(this) { loading ->
            requireView().isEnabled = loading != true
        }
        // SendTipObserver shows the tip; the observer is registered before the load is requested.
        viewModel.run {
            sendTip.observe(this@DeliveryChoiceFragment, SendTipObserver(this@DeliveryChoiceFragment))
            loadSendTip()
        }
    }

}
