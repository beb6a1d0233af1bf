/*
 * Id lookups for activity_setting_auto_mode: three ImageViews, a container and two TextViews, each
 * found again on every read.
 */
package kotlinx.android.synthetic.main.activity_setting_auto_mode

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenrarel.delivery.R

val Activity.img_auto_optimal_price: ImageView get() = findViewById(R.id.img_auto_optimal_price)
val Activity.img_delivery_order: ImageView get() = findViewById(R.id.img_delivery_order)
val Activity.img_timely_order: ImageView get() = findViewById(R.id.img_timely_order)
/**
 * layout_more also appears in activity_setting_doudi with the same type; import one package per
 * file.
 */
val Activity.layout_more: View get() = findViewById(R.id.layout_more)
val Activity.tv_send_delivery_order: TextView get() = findViewById(R.id.tv_send_delivery_order)
val Activity.tv_send_timely_order: TextView get() = findViewById(R.id.tv_send_timely_order)
