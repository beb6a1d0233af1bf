/*
 * One id lookup for the bind list, repeated on every read.
 */
package kotlinx.android.synthetic.main.activity_print_bind

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.delivery.R

val Activity.rv_bind: RecyclerView get() = findViewById(R.id.rv_bind)
