/*
 * Keeps the signed-in user's session in a SharedPreferences file named "user", with the file
 * handle and the token also cached in memory. Every method reaches the file through
 * getPreferences, which opens it once, so the first Context passed in decides which file object is
 * kept. saveUserInfo writes the profile and refreshes both caches, and clearSession empties the
 * file and drops them.
 */
package app.base

import android.content.Context
import android.content.SharedPreferences
import com.zenrarel.delivery.entity.UserInfoEntity

object UserSession {
    private var preferences: SharedPreferences? = null
    private var token: String? = null

    @Synchronized
    fun getPreferences(context: Context): SharedPreferences {
        if (preferences == null) {
            preferences = context.getSharedPreferences("user", Context.MODE_MULTI_PROCESS)
        }
        return preferences!!
    }

    fun isLoggedIn(context: Context): Boolean = getToken(context.applicationContext).isNotEmpty()

    fun getToken(context: Context): String {
        // An empty cached token counts as not loaded, so while logged out every call rereads
        // preferences; after clearSession the cache is null and the next call returns "" from the
        // emptied file.
        if (token.isNullOrEmpty()) {
            synchronized(UserSession::class.java) {
                if (token.isNullOrEmpty()) {
                    token = getPreferences(context).getString("token", "")
                }
            }
        }
        return token.orEmpty()
    }

    fun readString(context: Context, key: String): String? {
        return getPreferences(context).getString(key, "")
    }

    fun saveString(context: Context, key: String, value: String?) {
        // commit writes synchronously on the calling thread, unlike the apply used by the other
        // writers.
        getPreferences(context).edit().putString(key, value).commit()
    }

    @JvmField
    var userInfo: UserInfoEntity? = null

    /**
     * Builds a fresh entity from stored values on every call without setting userInfo; any key
     * never saved comes back as the "" default.
     */
    fun loadUserInfo(context: Context): UserInfoEntity {
        return UserInfoEntity().also {
            it.token = getPreferences(context).getString("token", "")!!
            it.uid = getPreferences(context).getString("uid", "")!!
            it.business_id = getPreferences(context).getString("business_id", "")!!
            it.phone = getPreferences(context).getString("phone", "")!!
            it.business_name = getPreferences(context).getString("business_name", "")!!
            it.wallet_money = getPreferences(context).getString("wallet_money", "")!!
            it.avatar = getPreferences(context).getString("avatar", "")!!
            it.username = getPreferences(context).getString("username", "")!!
        }
    }

    fun clearSession(context: Context) {
        getPreferences(context).edit().clear().apply()
        userInfo = null
        token = null
    }

    fun saveUserInfo(context: Context, data: UserInfoEntity) {
        val preferences = getPreferences(context)
        val edit = preferences.edit()
        userInfo = data
        // The token is replaced only when the new one is non-empty, so saving a profile that
        // carries no token keeps the current login.
        if (data.token?.isNotEmpty() == true) {
            token = data.token
            edit.putString("token", data.token)
        }
        edit.putString("uid", data.uid)
        edit.putString("business_id", data.business_id)
        edit.putString("business_name", data.business_name)
        edit.putString("wallet_money", data.wallet_money)
        edit.putString("avatar", data.avatar)
        edit.putString("phone", data.phone)
        edit.putString("username", data.username)
        edit.apply()
    }
}
