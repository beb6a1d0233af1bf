/*
 * Id lookups for the activity_photo layout, resolved against the common module's R rather than the
 * delivery app's; every read runs findViewById again.
 */
package kotlinx.android.synthetic.main.activity_photo

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.common.R

/**
 * Same name and type as the activity_login shortcut; import only one of the two packages per file.
 */
val Activity.iv_back: View get() = findViewById(R.id.iv_back)
val Activity.iv_drop: View get() = findViewById(R.id.iv_drop)
val Activity.masking: View get() = findViewById(R.id.masking)
val Activity.rv_category: RecyclerView get() = findViewById(R.id.rv_category)
val Activity.rv_photos: RecyclerView get() = findViewById(R.id.rv_photos)
val Activity.tv_select: TextView get() = findViewById(R.id.tv_select)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
