/*
 * Id lookups for activity_search_address, including an AMap MapView; nothing is cached between
 * reads.
 */
package kotlinx.android.synthetic.main.activity_search_address

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapView
import com.zenrarel.delivery.R

val Activity.et_search: EditText get() = findViewById(R.id.et_search)
val Activity.mMapView: MapView get() = findViewById(R.id.mMapView)
val Activity.rv_content: RecyclerView get() = findViewById(R.id.rv_content)
/**
 * Typed View here but TopTitleBar in activity_edit_printer; the import decides which type a call
 * sees.
 */
val Activity.topbar: View get() = findViewById(R.id.topbar)
val Activity.tv_cancel: View get() = findViewById(R.id.tv_cancel)
val Activity.tv_city: TextView get() = findViewById(R.id.tv_city)
