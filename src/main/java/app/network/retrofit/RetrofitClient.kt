/*
 * Builds the shared Retrofit instance and, on old Android versions, adjusts an OkHttp builder so
 * that its connections offer TLS 1.2. enableTls12 wraps the platform socket factory in
 * Tls12SocketFactory, which limits each SSL socket to TLSv1.2, and pairs it with the
 * system-default trust manager and a list of connection specs. initRetrofit keeps the first
 * instance it builds, and later calls leave it in place. backendUrl rewrites URLs for the two api
 * hosts only when a system property is set.
 */
package app.network.retrofit

import android.os.Build
import android.util.Log
import com.google.gson.GsonBuilder
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object RetrofitClient {

    /**
     * Null until initRetrofit runs; Volatile makes the assigned instance visible across threads.
     */
    @Volatile
    var retrofit: Retrofit? = null

    /**
     * Tests point the code's hosts (api.example, api.shop.example) at a stand-in backend with the
     * system property backend.url, e.g. http://127.0.0.1:8080/; unset, the URL is returned as is.
     */
    fun backendUrl(url: String): String {
        val backend = System.getProperty("backend.url") ?: return url
        return url.replace(Regex("^[a-z]+://api(\\.shop)?\\.example/"), backend)
    }

    // 在 Android 5.0 及以下的设备上开启 TLSv1.2
    fun enableTls12(client: OkHttpClient.Builder): OkHttpClient.Builder {

        // Newer versions get the builder back untouched; LOLLIPOP itself is included in the check.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            try {
                val sc = SSLContext.getInstance("TLSv1.2")
                sc.init(null, null, null)


                val sslSocketFactory = Tls12SocketFactory(sc.socketFactory)

                // OkHttp needs a trust manager alongside a custom socket factory; the lazy
                // trustManager below supplies the system default.
                client.sslSocketFactory(sslSocketFactory, trustManager)

                val specBuilder = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                specBuilder.tlsVersions(TlsVersion.TLS_1_2)
                val cs = specBuilder.build()

                val specs: MutableList<ConnectionSpec> = ArrayList()
                specs.add(cs)
                // COMPATIBLE_TLS is kept as a fallback after the TLS 1.2 spec, and CLEARTEXT lets
                // plain http URLs use this client.
                specs.add(ConnectionSpec.COMPATIBLE_TLS)
                specs.add(ConnectionSpec.CLEARTEXT)

                client.connectionSpecs(specs)
            } catch (e: Exception) {
                // Any failure is logged, and the builder is returned with whatever settings were
                // applied before the exception.
                Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", e)
            }
        }

        return client

    }

    // 使用系统默认的证书校验
    private val trustManager: X509TrustManager by lazy {
        // Initialised on first access; a null KeyStore loads the system's default trusted
        // certificates, and first throws NoSuchElementException if no X509TrustManager exists.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }

    class Tls12SocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {
        override fun getDefaultCipherSuites(): Array<String> {
            return delegate.defaultCipherSuites
        }

        override fun getSupportedCipherSuites(): Array<String> {
            return delegate.supportedCipherSuites
        }

        @Throws(IOException::class)
        override fun createSocket(
            s: Socket,
            host: String,
            port: Int,
            autoClose: Boolean
        ): Socket {
            return enableProtocols(delegate.createSocket(s, host, port, autoClose))
        }

        @Throws(IOException::class)
        override fun createSocket(host: String, port: Int): Socket {
            return enableProtocols(delegate.createSocket(host, port))
        }

        @Throws(IOException::class)
        override fun createSocket(
            host: String,
            port: Int,
            localHost: InetAddress,
            localPort: Int
        ): Socket {
            return enableProtocols(delegate.createSocket(host, port, localHost, localPort))
        }

        @Throws(IOException::class)
        override fun createSocket(host: InetAddress, port: Int): Socket {
            return enableProtocols(delegate.createSocket(host, port))
        }

        @Throws(IOException::class)
        override fun createSocket(
            address: InetAddress,
            port: Int,
            localAddress: InetAddress,
            localPort: Int
        ): Socket {
            return enableProtocols(
                delegate.createSocket(
                    address,
                    port,
                    localAddress,
                    localPort
                )
            )
        }

        private fun enableProtocols(socket: Socket): Socket {
            if (socket is SSLSocket) {
                // Replaces the enabled protocol list, so sockets from this factory use only
                // TLSv1.2; sockets that are not SSL are returned unchanged.
                socket.enabledProtocols = TLS_PROTOCOLS
            }
            return socket
        }

        companion object {
            private val TLS_PROTOCOLS = arrayOf("TLSv1.2")
        }
    }


    fun initRetrofit(client: OkHttpClient, baseUrl: String) {

        // A second call is ignored, even with a different client or base URL.
        if (retrofit == null) {
            // Lenient Gson accepts some JSON that the strict parser rejects; it is handed to
            // JsonConverterFactory.
            val json = GsonBuilder().setLenient().create()
            retrofit =
                Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(JsonConverterFactory(json))
                    .client(client)
                    .build()
        }

    }


}
