/*
 * Binds each order into a card with its header, status text built from coloured segments, address
 * and tags, note, info boxes, button row, urge tips and a colour strip. In the new-order list it
 * also adds a delivery-company price list. renderButtons is shared by each box and by the order's
 * own row: it inflates one button per entry and sizes the buttons to the screen width. Clicks go
 * to listener classes that receive the button or box, the order and this adapter. Every bind
 * clears and refills the dynamic containers, so recycled cards never keep children from an earlier
 * order.
 */
package app.delivery.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseFragment
import app.bill.listener.OrderListFragment
import app.delivery.order.ui.OrderFragment
import app.util.AppUtils.dp2px as dp
import app.util.AppUtils.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.BtnSEntry
import com.zenrarel.delivery.entity.OrderEntry

/**
 * The fragment is checked in convert to decide whether the new-order delivery section is shown.
 */
class OrderAdapter(var fragment: BaseFragment) : BaseQuickAdapter<OrderEntry, BaseViewHolder>(R.layout.item_order) {

    /**
     * Callback slot for a tapped button and its order. Nothing in this class invokes it.
     */
    var btnClickListener: ((BtnSEntry, OrderEntry) -> Unit)? = null

    /**
     * Clears the layout first. A null or empty list hides the optional view and leaves the layout
     * empty. Boxes pass null here, so only the order-level row toggles a divider.
     */
    fun renderButtons(flowLayout: LinearLayout, btns: List<BtnSEntry>?, data: OrderEntry, view: View?) {
        flowLayout.removeAllViews()
        if (btns.isNullOrEmpty()) {
            view?.isVisible = false
            return
        }
        view?.isVisible = true
        val layoutInflater = LayoutInflater.from(context)
        // If any button has a non-empty desc, every button in the row gets the larger vertical
        // margins set below.
        val highLightButton: BtnSEntry? = btns.find { !TextUtils.isEmpty(it.desc) }
        // The adapter's context must be an Activity for this cast. The usable width is the screen
        // width minus 50dp.
        val widthPixels = (context as Activity).run {
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            dm.widthPixels - dp(50)
        }
        btns.forEachIndexed { index, btnS ->
            val view1 = layoutInflater.inflate(R.layout.layout_delivery_button, null)
            val text_btn_name = view1.findViewById<TextView>(R.id.text_title)
            val text_btn_remark = view1.findViewById<TextView>(R.id.text_btn_remark)
            text_btn_remark.text = btnS.desc
            // An empty remark is made invisible rather than gone, so it keeps its layout space.
            text_btn_remark.isInvisible = TextUtils.isEmpty(btnS.desc)
            text_btn_name.text = btnS.name
            // The text color is applied only for values starting with "#". A given border must then
            // also be a valid color string.
            if (!TextUtils.isEmpty(btnS.color) && btnS.color?.startsWith("#") == true) {
                text_btn_name.setTextColor(Color.parseColor(btnS.color))
                // The background must be a GradientDrawable. mutate() gives this button its own
                // drawable state, so the colour and stroke don't spread to other views sharing the
                // resource.
                val background = text_btn_name.background.mutate() as GradientDrawable
                // Converts 0.5dp to pixels with rounding. At density 3, 0.5*3+0.5 = 2.0 gives 2px.
                // At density 2, 1.5 truncates to 1px.
                val strokeWidth = (0.5f * context.resources.displayMetrics.density + 0.5f).toInt()
                // The border is applied only when non-empty. In that case it must parse as a
                // colour, or parseColor throws.
                if (!TextUtils.isEmpty(btnS.border)) background.setStroke(strokeWidth, Color.parseColor(btnS.border))
                text_btn_name.background = background
            }
            text_btn_name.setOnClickListener(OrderButtonClickListener(btnS, data, this))
            flowLayout.addView(view1)
            val lp = text_btn_name.layoutParams as ViewGroup.MarginLayoutParams
            // With one or two buttons, each is a fixed 125x35dp with a 10dp left margin.
            if (btns.size <= 2) {
                lp.width = dp(125)
                lp.height = dp(35)
                lp.leftMargin = dp(10)
            } else {
                // Splits the width minus the gaps evenly. For example, at density 1 on a 360px
                // screen the width is 310. With 3 buttons that is (310-20)/3 = 96px each, and
                // since the first button has no left margin, 3*96+20 = 308 fits.
                lp.width = (widthPixels - dp((btns.size - 1) * 10)) / btns.size
                lp.height = dp(30)
                lp.leftMargin = if (index == 0)
                    0
                else
                    dp(10)
            }
            // The vertical margins depend on whether the whole row has any remark, so all buttons
            // in a row stay aligned.
            if (highLightButton != null) {
                lp.topMargin = dp(14)
                lp.bottomMargin = dp(13)
            } else {
                lp.topMargin = dp(10)
                lp.bottomMargin = dp(10)
            }
            // The params are reassigned so the new size and margins take effect.
            text_btn_name.layoutParams = lp
        }
    }

    override fun convert(helper: BaseViewHolder, data: OrderEntry) {
      loadImage(helper.getView(R.id.image), data.img_url, round = 30)
        helper.setText(R.id.text_order_code, data.day_seq)
        val textDeliveryStatus = helper.getView<TextView>(R.id.text_order_status)
        val deliveryTextEntries = data.delivery_text
        // Without segments, the plain title is shown with no styling.
        if (deliveryTextEntries == null) {
            textDeliveryStatus.text = data.title
        } else {
            // Joins all segment texts into one string and records each segment's length, so spans
            // can be placed by offset.
            val xx = StringBuffer()
            val lengths = arrayListOf<Int>()
            deliveryTextEntries.forEachIndexed { index, entry ->
                xx.append(entry.text)
                lengths.add(entry.text.length)
            }
            val str1 = xx.toString()
            val sp = SpannableString(str1)
            deliveryTextEntries.forEachIndexed { index, entry ->
                //起始位置为前面各段文字长度之和
                var start = 0
                if (index > 0) {
                    var ii = 0
                    do {
                        start += lengths[ii]
                        ii++
                    } while (ii < index)
                }
                // For example, with lengths [3,4,2], segment 2 starts at 3+4 = 7 and ends at 9.
                // Segment 0 always starts at 0.
                val end = start + lengths[index]
                // Each segment's colour must parse with parseColor. Boldness applies only when
                // bold is exactly 1.
                sp.setSpan(ForegroundColorSpan(Color.parseColor(entry.color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (entry.bold == 1) {
                    sp.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            textDeliveryStatus.text = sp
        }
        helper.setText(R.id.text_platform, data.business_name)
        helper.setText(R.id.text_order_remark, data.notice)
        // The remark line is hidden when notice is null or empty.
        helper.setGone(R.id.text_order_remark, data.notice.isNullOrEmpty())
        helper.setText(R.id.text_address_to, data.recipient_address)
        helper.setText(R.id.text_time, data.start_time)
        helper.setGone(R.id.text_time, data.start_time.isNullOrEmpty())
        helper.setVisible(R.id.image_appoint, data.is_book == 1)
        // is_hand 2 shows the invite tag and 1 shows the manual tag. Any other value hides the
        // tag.
        when {
            data.is_hand == 2 -> {
                helper.setText(R.id.text_vip_tag, "邀请订单")
                helper.setGone(R.id.text_vip_tag, false)
            }
            data.is_hand == 1 -> {
                helper.setText(R.id.text_vip_tag, "手工订单")
                helper.setGone(R.id.text_vip_tag, false)
            }
            else -> {
                helper.setText(R.id.text_vip_tag, "手工订单")
                helper.setGone(R.id.text_vip_tag, true) //不是手工订单时，不显示手工订单标签
            }
        }
        helper.setGone(R.id.text_exception_reasons, data.rider_exception_msg.isNullOrEmpty())
        helper.setText(R.id.text_exception_reasons, data.rider_exception_msg)
        helper.setText(R.id.text_receiver_phone, data.recipient_name + " " + data.supplement_phone)
        // The tip shows only when both the receiver latitude and longitude are non-empty.
        if (data.receiver_lat?.isNotEmpty() == true && data.receiver_lng?.isNotEmpty() == true) {
            helper.setVisible(R.id.text_tip, true)
        } else {
            helper.setVisible(R.id.text_tip, false)
        }
        helper.getView<ImageView>(R.id.image_phone).setOnClickListener(OrderPhoneCallListener(this@OrderAdapter, data))
        val text_order_remark = helper.getView<TextView>(R.id.text_order_remark1)
        // The label and note are built as HTML, so the note can take the colour resource's value
        // while the label keeps the default colour.
        val text = "备注：<font color=" + context.resources.getColor(R.color.colorMainTextLight) + ">" +
                data.note + "</font>"
        text_order_remark.text = Html.fromHtml(text)
        helper.setGone(R.id.text_order_remark1, data.note.isNullOrEmpty())
        // The separator line shows only when there is a note.
        helper.setVisible(R.id.line_order, data.note.isNullOrEmpty().not())
        val flow_box = helper.getView<LinearLayout>(R.id.flow_box)
        // The box container is cleared before refilling, or a recycled card would stack boxes from
        // earlier orders.
        flow_box.removeAllViews()
        data.box.forEach { box ->
            val view = View.inflate(context, R.layout.item_box, null)
            val text_title: TextView = view.findViewById(R.id.text_box_title)
            val content_flow_box = view.findViewById<View>(R.id.flowBox) as LinearLayout
            val iamge_order_warn_icon = view.findViewById<ImageView>(R.id.img_box_popup)
            // The warning icon shows only when popup is exactly 1.
            iamge_order_warn_icon.isVisible = box.popup == 1
            text_title.text = box.title
            content_flow_box.removeAllViews()
            box.content.forEach { s ->
                val contentView = View.inflate(context, R.layout.partial_box_content, null)
                val text_content = contentView.findViewById<TextView>(R.id.text_content)
                text_content.text = s
                content_flow_box.addView(contentView)
            }
            val btnFlowLayout = view.findViewById<View>(R.id.flowBoxBtn) as LinearLayout
            // Box buttons have no divider to toggle, so null is passed.
            renderButtons(btnFlowLayout, box.btns, data, null)
            flow_box.addView(view)
            view.setOnClickListener(BoxTrackClickListener(box, data, this@OrderAdapter))
        }
        val flow_box_button = helper.getView<LinearLayout>(R.id.flow_box_button)
        // The order-level row hides view_line2 when the order has no buttons.
        renderButtons(flow_box_button, data.btns, data, helper.getView(R.id.view_line2))
        val list = fragment
        // The delivery section applies only in an OrderListFragment whose isNewOrder is true. In
        // every other case view_default is gone.
        if (list is OrderListFragment) {
            val newOrder = list.isNewOrder
            val shopMenuEntry = OrderFragment.selectedShop
            if (newOrder) {

                helper.setGone(R.id.view_default, false)
                val rvDelivery = helper.getView<RecyclerView>(R.id.rv_delivery)
                // Without a delivery_menu, view_delivery_menu is shown and the list is hidden.
                // With one, the reverse applies.
                if (data.delivery_menu == null) {
                    helper.setGone(R.id.view_delivery_menu, false)
                    helper.setGone(R.id.rv_delivery, true)
                } else {
                    helper.setGone(R.id.view_delivery_menu, true)
                    helper.setGone(R.id.rv_delivery, false)
                    // A new adapter is created on each bind and seeded from the order's
                    // isClearSelect. The callback writes changes back into the order, so the
                    // selection survives rebinding.
                    val companyAdapter = DeliveryCompanyPriceAdapter(data.delivery_menu!!.isClearSelect, DeliveryMenuCallback(data))
                    rvDelivery.adapter = companyAdapter
                    companyAdapter.setList(data.delivery_menu!!.company_list)
                }
                helper.getView<View>(R.id.ll_order_fetch).setOnClickListener(OrderDeliveryClickListener(data, this))
            } else {
                helper.setGone(R.id.view_default, true)
            }
        } else {
            helper.setGone(R.id.view_default, true)
        }
        val urgeList = data.urge_list
        // The urge block is gone when urge_list is null or empty. Its container is still cleared,
        // so old tips never linger.
        helper.setGone(R.id.flow_box_urge, urgeList.isNullOrEmpty())
        val containerView = helper.getView<LinearLayout>(R.id.container_urge_tip)
        containerView.removeAllViews()
        data.urge_list?.forEach {
            val view = View.inflate(context, R.layout.partial_urge_tip, null)
            containerView.addView(view)

            val titleTextView = view.findViewById<TextView>(R.id.text_urge_title)
            val timeTextView = view.findViewById<TextView>(R.id.text_urge_tip_time)
            titleTextView.text = it.title
            timeTextView.text = it.show_time
        }
        val viewExpectColor = helper.getView<View>(R.id.view_expect_color)
        val expectColor = data.expect_color

        // The strip's drawable is mutated so the colour set here affects only this card.
        val viewExpectColorBackground = viewExpectColor.background.mutate() as GradientDrawable
        // Only values starting with "#" are used. Anything else falls back to #FEFDF6.
        if (!TextUtils.isEmpty(expectColor) && expectColor?.startsWith("#") == true) {
            viewExpectColorBackground.setColor(Color.parseColor(data.expect_color))
        } else {
            viewExpectColorBackground.setColor(Color.parseColor("#FEFDF6"))
        }
        viewExpectColor.background = viewExpectColorBackground
    }

}
