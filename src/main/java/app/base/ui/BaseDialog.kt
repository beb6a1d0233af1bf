/*
 * Dialog base class whose subclasses must accept a message, and null is allowed.
 */
package app.base.ui

import android.app.Dialog
import android.content.Context

abstract class BaseDialog(context: Context, theme: Int) : Dialog(context, theme) {




    abstract fun setMessage(message: String?)


}
