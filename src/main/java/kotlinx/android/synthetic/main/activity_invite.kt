/*
 * Id lookups for the activity_invite layout; each read calls findViewById again, so keep the
 * result in a local when using it repeatedly.
 */
package kotlinx.android.synthetic.main.activity_invite

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenrarel.delivery.R

val Activity.img_avatar: ImageView get() = findViewById(R.id.img_avatar)
val Activity.tv_save_qr: View get() = findViewById(R.id.tv_save_qr)
val Activity.tv_share_qr: View get() = findViewById(R.id.tv_share_qr)
val Activity.tv_shop_info: TextView get() = findViewById(R.id.tv_shop_info)
