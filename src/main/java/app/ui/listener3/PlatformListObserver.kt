/*
 * Applies a platform update to PlatformNavFragment. The payload is cast to PlatformEntry, its list
 * fills the fragment's adapter, and its nav entries fill the navigation adapter of the hosting
 * PlatformMangerActivity. A non-empty list gives rv_content wrap-content height and a rounded
 * white background, while an empty list only makes the background transparent.
 */
package app.ui.listener3

import android.graphics.Color
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.PlatformEntry
import com.zenrarel.delivery.ui.user.PlatformMangerActivity

class PlatformListObserver(private val fragment: PlatformNavFragment) : Observer<Any> {

    override fun onChanged(t: Any?) {
        t as PlatformEntry
        fragment.adapter.setList(t?.list)
        val exist = t.list.isNotEmpty()
        if (exist) {
            val layout = fragment.requireView().findViewById<RecyclerView>(R.id.rv_content).layoutParams
            layout.height = ViewGroup.LayoutParams.WRAP_CONTENT
            fragment.requireView().findViewById<RecyclerView>(R.id.rv_content).layoutParams = layout
            fragment.requireView().findViewById<RecyclerView>(R.id.rv_content)
                .setBackgroundResource(R.drawable.bg_white_round)
        } else {
            fragment.requireView().findViewById<RecyclerView>(R.id.rv_content).setBackgroundColor(Color.TRANSPARENT)
        }

        // The fragment must be hosted by PlatformMangerActivity, or this cast fails.
        val activity = fragment.activity as PlatformMangerActivity
        activity.navAdapter.setList(t.nav)
    }
}
