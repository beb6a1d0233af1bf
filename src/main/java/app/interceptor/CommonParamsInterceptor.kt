package app.interceptor

import android.content.Context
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
        // Rebuilds the request with its url, method, body, headers and tags unchanged
        val reqBuilder = request.newBuilder()
        return chain.proceed(reqBuilder.build())
    }
}
