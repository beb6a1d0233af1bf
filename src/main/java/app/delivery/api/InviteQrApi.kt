/*
 * Declares Retrofit calls for shop, activity and order QR codes. Each @POST holds an absolute URL,
 * which Retrofit uses in place of the base URL, so these requests go to their own host.
 */
package app.delivery.api

import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.InviteQrEntry

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface InviteQrApi {
    @POST("https://api.shop.example/api/shop/qrcode")
    fun getShopQrCode(@Body body: RequestBody): Single<HttpResult<InviteQrEntry>>

    @POST("https://api.shop.example/api/shop/actqrcode")
    fun getActivityQrCode(@Body body: RequestBody): Single<HttpResult<String>>

    @POST("https://api.shop.example/dapi/order/show")
    fun showOrderQrCode(@Body body: RequestBody): Single<HttpResult<InviteQrEntry>>
}
