/*
 * Id lookups for the activity_setting layout: six ImageViews and five containers typed as plain
 * View. Each read calls findViewById on the activity, so the content view must be set first, and
 * repeated use should keep a local.
 */
package kotlinx.android.synthetic.main.activity_setting

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.zenrarel.delivery.R

val Activity.img_is_bar_code: ImageView get() = findViewById(R.id.img_is_bar_code)
val Activity.img_is_good_img: ImageView get() = findViewById(R.id.img_is_good_img)
val Activity.img_order_cancel: ImageView get() = findViewById(R.id.img_order_cancel)
val Activity.img_shipper_cancel: ImageView get() = findViewById(R.id.img_shipper_cancel)
val Activity.img_shipper_position: ImageView get() = findViewById(R.id.img_shipper_position)
val Activity.img_shipping_tb: ImageView get() = findViewById(R.id.img_shipping_tb)
val Activity.layout_auto_mode: View get() = findViewById(R.id.layout_auto_mode)
val Activity.layout_doudi: View get() = findViewById(R.id.layout_doudi)
val Activity.layout_exception: View get() = findViewById(R.id.layout_exception)
val Activity.layout_nodelivery_while_list: View get() = findViewById(R.id.layout_nodelivery_while_list)
/**
 * layout_note also exists on Fragment in dialog_delivery_method; the receiver type keeps the two
 * apart.
 */
val Activity.layout_note: View get() = findViewById(R.id.layout_note)
