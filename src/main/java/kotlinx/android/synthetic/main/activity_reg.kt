/*
 * Id lookups for the activity_reg layout; each read searches the view tree again and nothing is
 * cached.
 */
package kotlinx.android.synthetic.main.activity_reg

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.zenrarel.delivery.R

/**
 * et_code, et_phone, tv_ok and tv_send repeat the activity_login names and types; import one
 * package per file.
 */
val Activity.et_code: EditText get() = findViewById(R.id.et_code)
val Activity.et_phone: EditText get() = findViewById(R.id.et_phone)
val Activity.et_shop_name: EditText get() = findViewById(R.id.et_shop_name)
val Activity.img_right: ImageView get() = findViewById(R.id.img_right)
val Activity.layout_top: View get() = findViewById(R.id.layout_top)
val Activity.tv_category: TextView get() = findViewById(R.id.tv_category)
val Activity.tv_ok: TextView get() = findViewById(R.id.tv_ok)
val Activity.tv_send: TextView get() = findViewById(R.id.tv_send)
val Activity.tv_shop_address: TextView get() = findViewById(R.id.tv_shop_address)
