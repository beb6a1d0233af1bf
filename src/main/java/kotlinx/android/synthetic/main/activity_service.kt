/*
 * Finds the two lists of the activity_service layout by id, anew on every read.
 */
package kotlinx.android.synthetic.main.activity_service

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.delivery.R

val Activity.rv_content: RecyclerView get() = findViewById(R.id.rv_content)
val Activity.rv_sys_content: RecyclerView get() = findViewById(R.id.rv_sys_content)
