/*
 * Keeps the application-wide Context derived from whatever Context is passed in.
 */
package app.base

import android.content.Context

class AppContextHolder(context: Context) {
    val appContext: Context = context.applicationContext
}
