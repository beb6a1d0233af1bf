package app.interceptor

import android.content.Context
import app.network.retrofit.RetrofitClient
import okhttp3.Interceptor
import okhttp3.Response

class CommonParamsInterceptor(
    context: Context
) : Interceptor {
    /**
     * Passes exactly one call down the chain and returns its response without reading or changing
     * it.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Rebuilds the request with its method, body, headers and tags unchanged; the url only
        // changes when backend.url points the hosts at a stand-in (RetrofitClient.backendUrl)
        val reqBuilder = request.newBuilder().url(RetrofitClient.backendUrl(request.url.toString()))
        return chain.proceed(reqBuilder.build())
    }
}
