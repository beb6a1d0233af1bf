/*
 * Looks up ANDROID_ID once and caches it; a null result is not cached, so the lookup is retried on
 * the next call and "" is returned meanwhile.
 */
package app.interceptor

import android.provider.Settings
import com.zenrarel.delivery.App

object DeviceIds {
    private var androidId: String? = null

    fun getAndroidId(): String {
        if (androidId == null) {
            androidId = Settings.Secure.getString(
                App.getInstance().contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }
        return androidId ?: ""
    }
}
