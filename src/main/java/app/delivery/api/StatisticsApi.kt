/*
 * Declares Retrofit calls for statistics: one overall total, plus lists broken down by shop and by
 * channel. Each method POSTs a caller-built RequestBody and returns a Single that sends the
 * request when subscribed.
 */
package app.delivery.api

import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.DataChannelEntry
import com.zenrarel.delivery.entity.DataShopEntry
import com.zenrarel.delivery.entity.DataTotalEntry

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface StatisticsApi {
    @POST("statistics/index.html")
    fun getTotalStats(@Body body: RequestBody): Single<HttpResult<DataTotalEntry>>

    @POST("statistics/list.html")
    fun listShopStats(@Body body: RequestBody): Single<HttpResult<List<DataShopEntry>>>

    @POST("statistics/channel.html")
    fun listChannelStats(@Body body: RequestBody): Single<HttpResult<List<DataChannelEntry>>>
}
