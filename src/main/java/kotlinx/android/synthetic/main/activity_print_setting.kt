/*
 * Id lookups for activity_print_setting; each read calls findViewById anew.
 */
package kotlinx.android.synthetic.main.activity_print_setting

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.delivery.R

val Activity.img_auto_print: ImageView get() = findViewById(R.id.img_auto_print)
val Activity.img_meituan_auto: ImageView get() = findViewById(R.id.img_meituan_auto)
val Activity.ll_food_top_print: View get() = findViewById(R.id.ll_food_top_print)
val Activity.ll_hc_fd_print: View get() = findViewById(R.id.ll_hc_fd_print)
/**
 * Same name and type as the activity_print_bind shortcut, so a file importing both packages gets
 * an ambiguous rv_bind.
 */
val Activity.rv_bind: RecyclerView get() = findViewById(R.id.rv_bind)
val Activity.tv_print_delivery_time: TextView get() = findViewById(R.id.tv_print_delivery_time)
