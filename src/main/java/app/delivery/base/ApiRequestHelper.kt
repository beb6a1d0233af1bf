/*
 * Builds OkHttp form bodies for API calls and moves RxJava Singles between background and main
 * threads. Both builders add the same session and device fields, serialize them with one shared
 * Gson and encrypt the JSON with CryptoUtil. They differ in what gets encrypted and in which form
 * field carries it.
 */
package app.delivery.base

import android.os.Build
import app.base.UserSession
import app.base.crypto.CryptoUtil
import app.interceptor.DeviceIds
import com.google.gson.Gson
import com.zenrarel.delivery.App
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.RequestBody

open class ApiRequestHelper {
    companion object {
        private val jsonHelper = Gson()
    }
    /**
     * Mutates the caller's map: common fields overwrite same-named keys, the whole map is
     * encrypted, and then it is cleared down to just "data", which is also the only form field.
     */
    open fun buildSignedBody(hashMap: MutableMap<String, in Any>): RequestBody {
        //处理参数
        val app = App.getInstance()
        val token = UserSession.getToken(app)
        hashMap["token"] = token
        hashMap["from"] = "android"
        hashMap["v"] = 2
        hashMap["version_code"] = 34
        hashMap["version"] = 34
        hashMap["_brand"] = Build.BRAND
        hashMap["_model"] = Build.MODEL
        hashMap["imei"] = DeviceIds.getAndroidId()

        //参数加密
        val requestString = jsonHelper.toJson(hashMap)
        val encrypt = CryptoUtil.encrypt(requestString)

        hashMap.clear()
        hashMap["data"] = encrypt
        val builder = FormBody.Builder()
        builder.add("data", encrypt)

        return builder.build()
    }
    /**
     * Only the common fields are encrypted and sent as the "token" form field; caller pairs are
     * added in plain text via toString with nulls dropped, so mapOf("id" to 5, "note" to null)
     * yields token and id=5.
     */
    open fun buildBody(hashMapNew: Map<String, Any?>): RequestBody {

        //处理参数
        val hashMap: MutableMap<String, Any> = mutableMapOf()
        val app = App.getInstance()
        val token = UserSession.getToken(app)
        hashMap["token"] = token
        hashMap["from"] = "android"
        hashMap["v"] = 1
        hashMap["version_code"] = 34
        hashMap["version"] = 34
        hashMap["_brand"] = Build.BRAND
        hashMap["_model"] = Build.MODEL
        hashMap["imei"] = DeviceIds.getAndroidId()

        //参数加密
        val requestString = jsonHelper.toJson(hashMap)
        val encrypt = CryptoUtil.encrypt(requestString)

        val builder = FormBody.Builder()
        builder.add("token", encrypt)

        for ((key, value) in hashMapNew) {
            value?.let { builder.add(key, it.toString()) }
        }
        return builder.build()
    }
    fun <T> applySchedulers(single: Single<T>): Single<T> = single
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * The JVM name is changed because this extension and the member above would otherwise share
     * the signature applySchedulers(Single).
     */
    @JvmName("applySchedulersExt")
    fun <T> Single<T>.applySchedulers(): Single<T> = applySchedulers(this)
}
