/*
 * Id lookups for the activity_service_qr layout, all declared as ImageView or TextView so images
 * and text can be set directly; each read searches again.
 */
package kotlinx.android.synthetic.main.activity_service_qr

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.zenrarel.delivery.R

val Activity.img_qr: ImageView get() = findViewById(R.id.img_qr)
val Activity.tv_desc: TextView get() = findViewById(R.id.tv_desc)
val Activity.tv_qr_title: TextView get() = findViewById(R.id.tv_qr_title)
val Activity.tv_qr_title2: TextView get() = findViewById(R.id.tv_qr_title2)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.tv_unreg_account: TextView get() = findViewById(R.id.tv_unreg_account)
