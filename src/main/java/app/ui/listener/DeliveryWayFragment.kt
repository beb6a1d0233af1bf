/*
 * Dialog for choosing between two setup ways for item. Tapping either way card swaps the
 * description, the borders, the remark input, the remark icon and the way 1 mark. initView then
 * selects way 1 by simulating a tap, so that state is the default. ConfirmWayClickListener acts on
 * the choice. The injected DeliveryShopViewModel shows errors as toasts, disables the root view
 * while loading, and hands orderText emissions to CompleteObserver.
 */
package app.ui.listener

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import app.base.ui.BindPresenter
import app.delivery.viewmodel.DeliveryShopViewModel
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.DeliveryBindEntry
import org.koin.android.ext.android.inject

class DeliveryWayFragment(
    var item: DeliveryBindEntry,
    var name: String?,
    var remark: String?,
    var isBound: Boolean
) : BindPresenter() {
    var onDone: (() -> Unit)? = null
    val viewModel: DeliveryShopViewModel by inject()

    override fun getLayoutId(): Int {
        return R.layout.fragment_delivery_way
    }

    override fun initView() {
        requireView().findViewById<ImageView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        // Way 1 shows its own description, gives its card the blue border and way 2 the input
        // border, and hides the remark input.
        requireView().findViewById<LinearLayout>(R.id.layout_way1).run {
            setOnClickListener {
                requireView().findViewById<TextView>(R.id.tv_way_desc_1).run {
                    visibility = View.VISIBLE
                }
                requireView().findViewById<TextView>(R.id.tv_way_desc_2).run {
                    visibility = View.GONE
                }
                requireView().findViewById<LinearLayout>(R.id.layout_way1).run {
                    setBackgroundResource(R.drawable.bg_rect_write_stroke_5_3dp_blue)
                }
                requireView().findViewById<LinearLayout>(R.id.layout_way2).run {
                    setBackgroundResource(R.drawable.bg_rect_write_stroke_5_1dp_input)
                }
                // INVISIBLE rather than GONE keeps the remark input's space, so the dialog height
                // does not jump between the two ways.
                requireView().findViewById<View>(R.id.layout_input_remark).run {
                    visibility = View.INVISIBLE
                }
                requireView().findViewById<ImageView>(R.id.tv_remark).setImageResource(R.drawable.ic_se_ay)
                // ConfirmWayClickListener reads way 1's mark to tell the chosen way.
                requireView().findViewById<View>(R.id.img_way1).visibility = View.VISIBLE
            }
        }
        // Way 2 mirrors way 1: its own description and blue border, the remark input shown and the
        // way 1 mark hidden.
        requireView().findViewById<LinearLayout>(R.id.layout_way2).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tv_way_desc_1).run {
                visibility = View.GONE
            }
            requireView().findViewById<TextView>(R.id.tv_way_desc_2).run {
                visibility = View.VISIBLE
            }
            requireView().findViewById<LinearLayout>(R.id.layout_way1).run {
                setBackgroundResource(R.drawable.bg_rect_write_stroke_5_1dp_input)
            }
            requireView().findViewById<LinearLayout>(R.id.layout_way2).run {
                setBackgroundResource(R.drawable.bg_rect_write_stroke_5_3dp_blue)
            }
            requireView().findViewById<View>(R.id.layout_input_remark).run {
                visibility = View.VISIBLE
            }
            requireView().findViewById<ImageView>(R.id.tv_remark).setImageResource(R.drawable.ic_se)
            requireView().findViewById<View>(R.id.img_way1).visibility = View.GONE
        }
        requireView().findViewById<LinearLayout>(R.id.layout_way1).run {
            // Runs the way 1 handler, so the dialog opens with way 1 selected and img_way1 visible
            // before the confirm button reads it.
            callOnClick()
        }
        // Way 1 creates the SF store (the dialog closes when orderText emits); way 2 opens the
        // SF shop id form.
        requireView().findViewById<AppCompatButton>(R.id.tv_bind).setOnClickListener(ConfirmWayClickListener(this))
        viewModel.errorMessage.observe(this) { message ->
            Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
        }
        // The root view is disabled only while loading is true.
        viewModel.loading.observe(this) { loading ->
            requireView().isEnabled = loading != true
        }
        viewModel.orderText.observe(this, CompleteObserver(this))
    }

}
