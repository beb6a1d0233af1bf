/*
 * Id lookups for the activity_login views, repeated on every read; the activity's content view
 * must already hold them.
 */
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.zenrarel.delivery.R

val Activity.et_code: EditText get() = findViewById(R.id.et_code)
val Activity.et_phone: EditText get() = findViewById(R.id.et_phone)
val Activity.img_eya: ImageView get() = findViewById(R.id.img_eya)
val Activity.iv_back: View get() = findViewById(R.id.iv_back)
/**
 * Typed TextView here, so its text can be set without a cast.
 */
val Activity.tv_ok: TextView get() = findViewById(R.id.tv_ok)
val Activity.tv_register: TextView get() = findViewById(R.id.tv_register)
val Activity.tv_send: TextView get() = findViewById(R.id.tv_send)
