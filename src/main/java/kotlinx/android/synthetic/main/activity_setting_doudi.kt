/*
 * Id lookups for activity_setting_doudi, repeated on every read with nothing cached.
 */
package kotlinx.android.synthetic.main.activity_setting_doudi

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenrarel.delivery.R

/**
 * Declared as TextView, unlike the img_ properties in the other files, so the view under this id
 * must be a TextView.
 */
val Activity.img_auto_bottom: TextView get() = findViewById(R.id.img_auto_bottom)
val Activity.img_auto_tips: ImageView get() = findViewById(R.id.img_auto_tips)
val Activity.layout_more: View get() = findViewById(R.id.layout_more)
val Activity.tv_auto_bottom_time: TextView get() = findViewById(R.id.tv_auto_bottom_time)
val Activity.tv_auto_tips_time: TextView get() = findViewById(R.id.tv_auto_tips_time)
val Activity.tv_bottom_order_time: TextView get() = findViewById(R.id.tv_bottom_order_time)
val Activity.tv_delivery_select: TextView get() = findViewById(R.id.tv_delivery_select)
val Activity.tv_tips: TextView get() = findViewById(R.id.tv_tips)
