/*
 * Declares the Retrofit calls for account sign-up, verification codes, login, register info and
 * region lookup. Each method POSTs a RequestBody the caller has already built to a path relative
 * to the base URL, and returns a Single that sends the request only when subscribed.
 */
package app.delivery.api

import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.RegisterInfoEntry
import com.zenrarel.delivery.entity.UserAddressEntry
import com.zenrarel.delivery.entity.UserInfoEntity

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface AccountApi {
    @POST("account/register.html")
    fun register(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("account/sendvcode.html")
    fun sendVerifyCode(@Body body: RequestBody): Single<HttpResult<Any?>>

    @POST("account/onlogin.html")
    fun login(@Body body: RequestBody): Single<HttpResult<UserInfoEntity>>

    @POST("account/registerInfo.html")
    fun getRegisterInfo(@Body body: RequestBody): Single<HttpResult<RegisterInfoEntry>>

    @POST("account/regions.html")
    fun listRegions(@Body body: RequestBody): Single<HttpResult<List<UserAddressEntry>>>
}
