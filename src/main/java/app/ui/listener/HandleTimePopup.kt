/*
 * Full-screen popup that lists days on the left and the time slots of the selected day on the
 * right. It is built entirely in the init block: it inflates the layout, configures the window,
 * then fills both adapters from the given list. Clicks on days, slots, the close icon and the root
 * view are each handed to a listener that holds the popup. The chosen value is reported through
 * onSelected.
 */
package app.ui.listener

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.base.DateFormatUtils
import app.delivery.adapter.HandleTimeAdapter
import app.delivery.adapter.StringAdapter2
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.HandleTimeEntry

class HandleTimePopup(context: Activity, list: List<HandleTimeEntry>) : PopupWindow(context) {
    val dayAdapter by lazy { HandleTimeAdapter() }
    val childAdapter by lazy { StringAdapter2() }

    init {
        val view = View.inflate(context, R.layout.dialog_time_content, null)
        val rvLeft = view.findViewById<RecyclerView>(R.id.rv_left)
        val rvContent = view.findViewById<RecyclerView>(R.id.rv_content)

        this.contentView = view
        contentView.findViewById<ImageView>(R.id.img_close).setOnClickListener(PopupDismissClickListener2(this))
        // -1 is MATCH_PARENT, so the popup covers the whole window.
        this.width = -1
        this.height = -1
        this.isFocusable = true
        this.isOutsideTouchable = true
        this.setBackgroundDrawable(BitmapDrawable())
        // An animation style of 0 turns off the show and hide animations.
        this.animationStyle = 0

        rvLeft.adapter = dayAdapter
        rvContent.adapter = childAdapter

        dayAdapter.setList(list)

        // The list must not be empty. When the first day's text starts with today's date string,
        // an extra first slot is inserted into the caller's own entry at the adapter's selected
        // index.
        if (list[0].day.startsWith(DateFormatUtils.getTodayTime())){
            list[dayAdapter.selectedIndex].childs.add(0,"立即发单")
        }

        // The right list starts with the slots of the day at selectedIndex.
        childAdapter.setList(list[dayAdapter.selectedIndex].childs)
        childAdapter.setOnItemClickListener(SelectItemListener(this))
        dayAdapter.setOnItemClickListener(HandleTimeItemClickListener(this, list))

        view.setOnClickListener(PopupDismissClickListener3(this))
    }

    var onSelected: ((value: String) -> Unit)? = null
}
