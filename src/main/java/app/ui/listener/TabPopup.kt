/*
 * Shows a three-tab filter popup that highlights the tab given by position. A tapped tab passes
 * its index, 0, 1 or 2, to linsnter.
 */
package app.ui.listener

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.zenrarel.delivery.R

class TabPopup(context: Activity, position: Int) : PopupWindow(context) {

    init {
        val childView = View.inflate(context, R.layout.home_popup_tab, null)
        contentView = childView
        val allTab = childView.findViewById<TextView>(R.id.tab_all)
        val paidTab = childView.findViewById<TextView>(R.id.tab_paid)
        val repaidTab = childView.findViewById<TextView>(R.id.tab_nopay)
        val closeImg = childView.findViewById<ImageView>(R.id.tab_all_check)
        val tsImg = childView.findViewById<ImageView>(R.id.tab_paid_check)
        val ycImg = childView.findViewById<ImageView>(R.id.tab_nopay_check)



        // Positions 1 and 2 highlight their own tab and check icon; any other value, including 0
        // or a negative number, highlights the first tab.
        when(position) {
            1 -> {
                paidTab.setTextColor(Color.parseColor("#F49B2A"))
                tsImg.visibility = View.VISIBLE
            }
            2 -> {
                repaidTab.setTextColor(Color.parseColor("#F49B2A"))
                ycImg.visibility = View.VISIBLE
            }
            else -> {
                allTab.setTextColor(Color.parseColor("#F49B2A"))
                closeImg.visibility = View.VISIBLE
            }
        }

        this.isFocusable = true
        this.isOutsideTouchable = true
        this.setBackgroundDrawable(BitmapDrawable())
        this.animationStyle = 0

        // Taps report an index but do not dismiss the popup; whoever handles linsnter has to close
        // it.
        allTab.setOnClickListener {
            linsnter.invoke(0)
        }

        paidTab.setOnClickListener {
            linsnter.invoke(1)
        }

        repaidTab.setOnClickListener {
            linsnter.invoke(2)
        }


    }

    /**
     * Has to be set before any tab is tapped, since reading an unset lateinit property throws.
     */
    lateinit var linsnter: ((Int) -> Unit)


}
