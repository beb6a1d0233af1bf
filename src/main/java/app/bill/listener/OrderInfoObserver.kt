/*
 * Binds a loaded OrderEntry onto the order detail activity's views each time the observed value
 * changes. onChanged runs top to bottom: header labels and visibility flags, recipient and price
 * text, the optional delivery-info block, the goods list, a freshly built row of action buttons,
 * the status-description arrow and click, the note line, and finally the map route. Every view is
 * found by id on the activity, so the activity's layout must be set before the first emission. The
 * click handlers it installs capture this orderEntry, so each emission replaces them with handlers
 * bound to the newest order.
 */
package app.bill.listener

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.delivery.adapter.GoodsAdapter2
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.OrderEntry
import com.zenrarel.delivery.ui.bill.OrderDetailActivity
import com.zenrarel.delivery.widget.MediumTextView

class OrderInfoObserver(
    private val activity: OrderDetailActivity
) : Observer<OrderEntry> {

    override fun onChanged(orderEntry: OrderEntry) {
        // Only is_edit equal to 1 changes the right-hand header label; any other value leaves the
        // label as it was.
        if (orderEntry.is_edit == 1) {
            activity.findViewById<MediumTextView>(R.id.tv_right).text = "修改"
        }

        // For is_hand orders, the order-info and payment sections are hidden and the creation-time
        // title gets a different label.
        if (orderEntry.is_hand == 1) {
            activity.findViewById<LinearLayout>(R.id.layout_order_info).visibility = View.GONE
            activity.findViewById<LinearLayout>(R.id.layout_pay_way).visibility = View.GONE
            activity.findViewById<TextView>(R.id.tv_ctime_show_title).text = "发单时间"
        }

        // A missing order_type is filled from the activity's orderType by writing into the entry
        // itself, so later readers of the same object see the filled value.
        if (orderEntry.order_type.isNullOrEmpty()) {
            orderEntry.order_type = activity.orderType
        }

        activity.riderDistanceShow = orderEntry.rider_distance_show
        activity.distanceShow = orderEntry.distance_show
        activity.findViewById<MediumTextView>(R.id.tv_address).text = orderEntry.recipient_address
        activity.findViewById<TextView>(R.id.tv_recipient_name).text =
            orderEntry.recipient_name + " " + orderEntry.supplement_phone

        // The call icon's listener is rebuilt on every emission so that it acts on the current
        // order.
        activity.findViewById<ImageView>(R.id.img_recipient_phone)
            .setOnClickListener(CallRecipientClick(activity, orderEntry))

        activity.findViewById<MediumTextView>(R.id.tv_total_goods).text = orderEntry.total_num
        activity.findViewById<TextView>(R.id.tv_note).text = orderEntry.goods_note
        activity.findViewById<TextView>(R.id.tv_note).visibility =
            if (orderEntry.goods_note.isNullOrEmpty()) View.GONE else View.VISIBLE

        activity.findViewById<TextView>(R.id.tv_original_price).text = orderEntry.original_price
        activity.findViewById<TextView>(R.id.tv_total).text = orderEntry.total
        activity.findViewById<TextView>(R.id.tv_box_total).text = orderEntry.box_total
        activity.findViewById<TextView>(R.id.tv_income_price).text = orderEntry.income_price
        activity.findViewById<TextView>(R.id.tv_business_name).text = orderEntry.business_name

        // The delivery-info block is shown only when delivery_info exists and has a non-empty
        // type_name; otherwise the whole block is hidden, whatever its other fields hold.
        if (orderEntry.delivery_info != null && !orderEntry.delivery_info.type_name.isNullOrEmpty()) {
            activity.findViewById<LinearLayout>(R.id.layout_delivery_info).visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.tv_type_name).text = orderEntry.delivery_info.type_name
            activity.findViewById<TextView>(R.id.tv_delivery_money).text = orderEntry.delivery_info.delivery_money
            activity.findViewById<TextView>(R.id.tv_shipper_name).text = orderEntry.delivery_info.shipper_name
            activity.findViewById<TextView>(R.id.tv_shipper_phone).text = orderEntry.delivery_info.shipper_phone
        } else {
            activity.findViewById<LinearLayout>(R.id.layout_delivery_info).visibility = View.GONE
        }

        activity.findViewById<TextView>(R.id.tv_delivery_time_show).text = orderEntry.delivery_time_show
        activity.findViewById<TextView>(R.id.tv_wm_order_id_view).text = orderEntry.wm_order_id_view
        activity.findViewById<TextView>(R.id.tv_ctime_show).text = orderEntry.ctime_show
        activity.findViewById<MediumTextView>(R.id.tv_status_show).text = orderEntry.status_show
        activity.findViewById<TextView>(R.id.tv_status_desc).text = orderEntry.status_desc
        activity.findViewById<TextView>(R.id.tv_payment_show).text = orderEntry.payment_show
        activity.findViewById<TextView>(R.id.tv_status_desc).visibility =
            if (orderEntry.status_desc.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The row layout is chosen from the first goods item only: if the list is empty or that
        // item has no image, every row uses the no-image layout, even if later items have images.
        val layout = if (orderEntry.goods.firstOrNull()?.goods_img.isNullOrEmpty()) R.layout.item_goods_delivering_not_img else R.layout.item_goods_delivering
        val adapter = GoodsAdapter2(layout)
        activity.findViewById<RecyclerView>(R.id.rv_content).adapter = adapter
        adapter.setList(orderEntry.goods)

        val layoutButtons = activity.findViewById<LinearLayout>(R.id.layout_buttons)
        val btns = orderEntry.btns
        // Clearing first keeps a repeated emission from stacking a second set of buttons; when
        // btns is null the row stays empty.
        layoutButtons.removeAllViews()
        if (btns != null) {
            val inflater = LayoutInflater.from(activity)
            for (index in 0 until btns.size) {
                val btn = btns[index]
                val buttonView = inflater.inflate(R.layout.layout_delivery_button, null)
                val tvName = buttonView.findViewById<TextView>(R.id.text_title)
                val tvDesc = buttonView.findViewById<TextView>(R.id.text_btn_remark)
                tvDesc.text = btn.desc
                // INVISIBLE rather than GONE keeps the remark's space, so buttons with and without
                // a remark keep the same height.
                tvDesc.visibility = if (TextUtils.isEmpty(btn.desc)) View.INVISIBLE else View.VISIBLE
                tvName.text = btn.name
                // Text colour and border are applied only when color is non-empty and starts with
                // '#'; otherwise the layout's default styling stays, and border is ignored even if
                // set.
                if (!TextUtils.isEmpty(btn.color) && btn.color.startsWith("#")) {
                    tvName.setTextColor(Color.parseColor(btn.color))
                    if (!TextUtils.isEmpty(btn.border)) {
                        // mutate() gives this button its own drawable state, so the stroke change
                        // does not reach other views that share the background. The width rounds
                        // density × 0.5 to the nearest pixel: density 3.0 gives 1.5 + 0.5 = 2.0,
                        // which is 2 px, and density 2.0 gives 1.5, which truncates to 1 px.
                        val background = tvName.background.mutate() as GradientDrawable
                        // 0.5dp stroke in the button's border colour
                        background.setStroke(
                            (activity.resources.displayMetrics.density * 0.5f + 0.5f).toInt(),
                            Color.parseColor(btn.border)
                        )
                        tvName.background = background
                    }
                }
                // Each button's click is routed with its own btn and the current order.
                tvName.setOnClickListener(OrderDetailBtnClick(activity, btn, orderEntry))
                layoutButtons.addView(buttonView)
            }
        }

        // Only trace_popup values "order" and "delivery" get a trailing arrow; any other value,
        // including null, clears the compound drawables.
        if (orderEntry.trace_popup == "order" || orderEntry.trace_popup == "delivery") {
            val drawable = activity.resources.getDrawable(R.drawable.ic_right)
            // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
            // minimum size first; without bounds the drawable would not be drawn.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            activity.findViewById<TextView>(R.id.tv_status_desc).setCompoundDrawables(null, null, drawable, null)
        } else {
            activity.findViewById<TextView>(R.id.tv_status_desc).setCompoundDrawables(null, null, null, null)
        }

        // The tracking listener is attached whatever trace_popup holds, so the arrow changes only
        // the appearance, not whether the text responds to clicks.
        activity.findViewById<TextView>(R.id.tv_status_desc).setOnClickListener(
            OrderTrackClickListener(orderEntry, activity)
        )

        // The note is built as HTML, wrapped in a font tag whose colour comes from R.color.orange;
        // the text and its divider line are hidden together when note is null or empty.
        activity.findViewById<TextView>(R.id.tv_note_desc).text = Html.fromHtml("备注：<font color=" + activity.resources.getColor(R.color.orange) + ">" + orderEntry.note + "</font>")
        activity.findViewById<TextView>(R.id.tv_note_desc).visibility = if (orderEntry.note.isNullOrEmpty()) View.GONE else View.VISIBLE
        activity.findViewById<View>(R.id.line_note_desc).visibility = if (orderEntry.note.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Route drawing runs last, after all text is bound, and receives the business, receiver
        // and rider coordinates as longitude-then-latitude pairs.
        activity.drawOrderRoute(
            orderEntry.business_lng,
            orderEntry.business_lat,
            orderEntry.receiver_lng,
            orderEntry.receiver_lat,
            orderEntry.rider_lng,
            orderEntry.rider_lat
        )
    }
}
