/*
 * Popup listing three price options, with a mark on the one named by optimalPrice. Each option row
 * closes the popup first and then reports 1, 2 or 3 through linsnter. Tapping elsewhere in the
 * content, or outside the popup, just closes it.
 */
package app.ui.listener

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import com.zenrarel.delivery.R

class OptimalPricePopup(context: Activity, optimalPrice: String) : PopupWindow(context) {

    lateinit var linsnter: (Int) -> Unit

    init {
        val view = View.inflate(context, R.layout.popup_optimal_price, null)
        val popupView: View = view
        contentView = popupView
        // Taps on the content that no option row handles dismiss the popup.
        contentView.setOnClickListener { dismiss() }
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A focusable popup with outside touches enabled closes when the user touches outside it.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(BitmapDrawable())
        // Style 0 shows and hides the popup without animation.
        animationStyle = 0

        // A known value shows exactly one mark, e.g. "前三" shows only img_min_price_three; any
        // other text hides all three.
        when (optimalPrice) {
            "最优" -> {
                view.findViewById<ImageView>(R.id.img_auto_optimal_price).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.img_min_price_two).visibility = View.GONE
                view.findViewById<ImageView>(R.id.img_min_price_three).visibility = View.GONE
            }

            "前两" -> {
                view.findViewById<ImageView>(R.id.img_auto_optimal_price).visibility = View.GONE
                view.findViewById<ImageView>(R.id.img_min_price_two).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.img_min_price_three).visibility = View.GONE
            }

            "前三" -> {
                view.findViewById<ImageView>(R.id.img_auto_optimal_price).visibility = View.GONE
                view.findViewById<ImageView>(R.id.img_min_price_two).visibility = View.GONE
                view.findViewById<ImageView>(R.id.img_min_price_three).visibility = View.VISIBLE
            }

            else -> {
                view.findViewById<ImageView>(R.id.img_auto_optimal_price).visibility = View.GONE
                view.findViewById<ImageView>(R.id.img_min_price_two).visibility = View.GONE
                view.findViewById<ImageView>(R.id.img_min_price_three).visibility = View.GONE
            }

        }

        view.findViewById<View>(R.id.layout_option1).setOnClickListener {
            dismiss()
            // Option 1 reports only when linsnter has been assigned; options 2 and 3 call it
            // directly, so it must be set before those rows are tapped.
            if (this::linsnter.isInitialized) {
                linsnter.invoke(1)
            }
        }
        view.findViewById<View>(R.id.layout_option2).setOnClickListener {
            dismiss()
            linsnter.invoke(2)
        }

        view.findViewById<View>(R.id.layout_option3).setOnClickListener {
            dismiss()
            linsnter.invoke(3)
        }
    }

}
