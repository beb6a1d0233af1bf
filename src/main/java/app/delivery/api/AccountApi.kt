package app.delivery.api

import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.RegisterInfoEntry
import com.zenrarel.delivery.entity.UserAddressEntry
import com.zenrarel.delivery.entity.UserInfoEntity

import h.a.l_2

import j.k0

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each call posts one request body. Register and sendVerifyCode declare nullable Any data, so
 * callers cannot rely on getting non-null data from them.
 */
interface AccountApi {
    @POST("account/register.html")
    fun register(@Body body: k0): l_2<HttpResult<Any?>>

    @POST("account/sendvcode.html")
    fun sendVerifyCode(@Body body: k0): l_2<HttpResult<Any?>>

    @POST("account/onlogin.html")
    fun login(@Body body: k0): l_2<HttpResult<UserInfoEntity>>

    @POST("account/registerInfo.html")
    fun getRegisterInfo(@Body body: k0): l_2<HttpResult<RegisterInfoEntry>>

    @POST("account/regions.html")
    fun listRegions(@Body body: k0): l_2<HttpResult<List<UserAddressEntry>>>
}
