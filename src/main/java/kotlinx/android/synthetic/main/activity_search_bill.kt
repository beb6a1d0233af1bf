/*
 * Id lookups for activity_search_bill; each read runs findViewById on the activity, so the layout
 * must be set first. et_search, topbar and tv_cancel repeat names from activity_search_address.
 */
package kotlinx.android.synthetic.main.activity_search_bill

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.delivery.R

val Activity.et_search: EditText get() = findViewById(R.id.et_search)
val Activity.img_back: View get() = findViewById(R.id.img_back)
val Activity.rv_menu: RecyclerView get() = findViewById(R.id.rv_menu)
val Activity.topbar: View get() = findViewById(R.id.topbar)
val Activity.tv_cancel: View get() = findViewById(R.id.tv_cancel)
