/*
 * Finds the bottom tab bar and the page container of activity_main anew on every read.
 */
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.zenrarel.delivery.R
import com.zenrarel.delivery.widget.BottomBarLayout

val Activity.layout_bottom_bar: BottomBarLayout get() = findViewById(R.id.layout_bottom_bar)
val Activity.viewpager: ViewPager get() = findViewById(R.id.viewpager)
