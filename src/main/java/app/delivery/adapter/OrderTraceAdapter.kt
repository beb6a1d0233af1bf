/*
 * Renders the trace sections of one order: each row shows a type name, a status, an out_id with a
 * copy control, a foldable nested timeline bound through TraceTimeLineAdapter, and a row of action
 * buttons inflated from the entry's buts list. Fold, copy and button taps go to listener objects
 * built on every bind from this adapter and the row's entry, and the button listeners also receive
 * orderEntry. Every entry-dependent view is set again on each bind, since recycled holders still
 * carry the previous row's state.
 */
package app.delivery.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.BtnSEntry
import com.zenrarel.delivery.entity.OrderEntry
import com.zenrarel.delivery.entity.TraceItemEntry
import app.util.AppUtils.dp2px

class OrderTraceAdapter(
    var orderEntry: OrderEntry
) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_order_trace) {

    /**
     * Callback slot typed for a tapped button entry, the order and the trace row; it starts null.
     */
    var onButtonClick: ((btnEntry: BtnSEntry, orderEntry: OrderEntry, entry: TraceItemEntry) -> Unit)? =
        null

    override fun convert(holder: BaseViewHolder, item: Any) {

        val entry = item as TraceItemEntry
        holder.setText(R.id.name, entry.type_name)
        holder.setGone(R.id.name, entry.type_name == null || entry.type_name!!.isEmpty());
        holder.setText(R.id.status, entry.status_show)
        holder.setGone(R.id.status, entry.type_name == null || entry.type_name!!.isEmpty());
        // A folded entry hides the nested list and leaves the arrow at 0 degrees, while an
        // unfolded one shows the list and turns the arrow 180 degrees.
        holder.setGone(R.id.mRecyclerView, entry.isFold)
        val up = holder.getView<ImageView>(R.id.up)
        if (entry.isFold) {
            up.rotation = 0f
        } else {
            up.rotation = 180f
        }
        up.setOnClickListener(TraceFoldListener(entry, this))
        holder.setText(R.id.out_id, entry.out_id)
        val copy = holder.getView<TextView>(R.id.copy)
        copy.setOnClickListener(CopyOnClickListener(adapter = this, item = entry))
        holder.setGone(R.id.out_id_layout, entry.out_id == null || entry.out_id!!.isEmpty());
        val rv = holder.getView<RecyclerView>(R.id.mRecyclerView)
        // A new timeline adapter is attached on every bind, so the nested list never keeps a
        // previous row's items.
        val adapter2 = TraceTimeLineAdapter()
        rv.adapter = adapter2
        adapter2.setList(entry.timeline)

        holder.setVisible(
            R.id.bottom_line,
            if (getItemPosition(entry) == itemCount - 1) {
                false
            } else {
                true
            }
        )
        val pl = holder.getView<LinearLayout>(R.id.pl);
        val buts = entry.buts
        val mOrderData = orderEntry
        // Buttons from an earlier binding are cleared before the null check, so a row without buts
        // ends up with no buttons rather than stale ones.
        pl.removeAllViews()
        if (buts == null) {
            return
        }
        val inflate = LayoutInflater.from(context)
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        // getRealMetrics measures the whole display, including system bars; the button row width
        // is that value less dp2px(50).
        windowManager.defaultDisplay.getRealMetrics(metrics);
        val width = (metrics.widthPixels) - dp2px(50)
        for (i in buts.indices) {
            val btnEntry = buts[i]
            // Inflated without a parent and added to pl below; text_title's layout params come
            // from its own parent inside this layout and are resized further down.
            val view = inflate.inflate(R.layout.layout_delivery_button, null)
            val txt1 = view.findViewById<TextView>(R.id.text_title)
            val txt2 = view.findViewById<TextView>(R.id.text_btn_remark)
            txt2.text = btnEntry.desc
            // INVISIBLE rather than GONE keeps the remark's space when the description is empty.
            txt2.visibility = if (TextUtils.isEmpty(btnEntry.desc)) {
                View.INVISIBLE
            } else View.VISIBLE

            txt1.text = btnEntry.name;
            val color = btnEntry.color;
            // Only colors starting with "#" are applied; inside this branch a given border is parsed
            // too, and parseColor throws on an invalid string.
            if (!TextUtils.isEmpty(color) && color.startsWith("#")) {
                txt1.setTextColor(Color.parseColor(color));
                val background = txt1.background.mutate() as GradientDrawable
                if (!TextUtils.isEmpty(btnEntry.border)) background.setStroke(
                    (context.resources.displayMetrics.density * 0.5f + 0.5f).toInt(),
                    Color.parseColor(btnEntry.border)
                )
                txt1.background = background
            }
            txt1.setOnClickListener(
                TraceButtonClickListener(
                    this,
                    btnEntry,
                    mOrderData,
                    entry
                )
            )
            pl.addView(view)
            // Up to two buttons keep a fixed size, more share the row width
            val layoutParams = txt1.layoutParams as ViewGroup.MarginLayoutParams
            if (buts.size <= 2) {
                layoutParams.width = dp2px(125)
                layoutParams.height = dp2px(35)
                layoutParams.leftMargin = dp2px(10)
            } else {
                // Subtracts one dp2px(10) gap for each button after the first. Example: with
                // dp2px(10) at 30 px and a 1080 px screen, width is 930, so three buttons get (930
                // - 60) / 3 = 290 px each.
                layoutParams.width = (width - dp2px((buts.size - 1) * 10)) / buts.size
                layoutParams.height = dp2px(30)
                if (i == 0) {
                    // The first button in a shared row has no left margin, so the row holds
                    // exactly the n - 1 gaps subtracted above.
                    layoutParams.leftMargin = 0
                } else {
                    layoutParams.leftMargin = dp2px(10)
                }
            }
            txt1.layoutParams = layoutParams
        }

    }

}
