/*
 * Extension properties that look up the activity_edit_printer layout's views by id; every read
 * runs findViewById on the activity again, nothing is cached, and the layout must already be set
 * as the content view. Each declared type must match the class of the view under that id.
 */
package kotlinx.android.synthetic.main.activity_edit_printer

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.zenrarel.delivery.widget.TopTitleBar
import com.zenrarel.delivery.R

val Activity.img_ele_auto: ImageView get() = findViewById(R.id.img_ele_auto)
val Activity.img_meituan_auto: ImageView get() = findViewById(R.id.img_meituan_auto)
val Activity.img_print_voice: ImageView get() = findViewById(R.id.img_print_voice)
val Activity.layout_shop: View get() = findViewById(R.id.layout_shop)
val Activity.layout_temp: View get() = findViewById(R.id.layout_temp)
val Activity.layout_width: View get() = findViewById(R.id.layout_width)
val Activity.topbar: TopTitleBar get() = findViewById(R.id.topbar)
/**
 * Typed as plain View here, unlike the TextView tv_ok of the login and registration shortcuts; a
 * file importing both packages gets an ambiguous tv_ok.
 */
val Activity.tv_ok: View get() = findViewById(R.id.tv_ok)
val Activity.tv_right: View get() = findViewById(R.id.tv_right)
val Activity.tv_print_num: TextView get() = findViewById(R.id.tv_print_num)
val Activity.tv_print_temp: TextView get() = findViewById(R.id.tv_print_temp)
val Activity.tv_type_name: TextView get() = findViewById(R.id.tv_type_name)
val Activity.tv_shop: TextView get() = findViewById(R.id.tv_shop)
val Activity.tv_print_width: TextView get() = findViewById(R.id.tv_print_width)
val Activity.tv_printer_sn: EditText get() = findViewById(R.id.tv_printer_sn)
val Activity.tv_printer_key: EditText get() = findViewById(R.id.tv_printer_key)
