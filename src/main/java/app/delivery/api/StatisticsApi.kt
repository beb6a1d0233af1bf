package app.delivery.api

import com.zenrarel.common.entity.HttpResult
import com.zenrarel.delivery.entity.DataChannelEntry
import com.zenrarel.delivery.entity.DataShopEntry
import com.zenrarel.delivery.entity.DataTotalEntry

import h.a.l_2

import j.k0

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths have no leading slash, so Retrofit resolves them under the base URL's path, which must end
 * in a slash.
 */
interface StatisticsApi {
    @POST("statistics/index.html")
    fun getTotalStats(@Body body: k0): l_2<HttpResult<DataTotalEntry>>

    @POST("statistics/list.html")
    fun listShopStats(@Body body: k0): l_2<HttpResult<List<DataShopEntry>>>

    @POST("statistics/channel.html")
    fun listChannelStats(@Body body: k0): l_2<HttpResult<List<DataChannelEntry>>>
}
