/*
 * Looks up the menu list and the page container of activity_platform_mangar by id on each read.
 */
package kotlinx.android.synthetic.main.activity_platform_mangar

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zenrarel.delivery.R

val Activity.rv_menu: RecyclerView get() = findViewById(R.id.rv_menu)
val Activity.viewpager: ViewPager get() = findViewById(R.id.viewpager)
