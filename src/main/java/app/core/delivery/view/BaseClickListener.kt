package app.core.delivery.view

import android.app.Activity
import android.view.View

/**
 * The title bar's back button: closes the activity.
 */
class BaseClickListener(val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
