package app.network.retrofit

import android.os.Build
import android.util.Log
import b.i.b.a0
import b.i.b.c
import b.i.b.c0.o
import b.i.b.j_2
import b.i.b.x
import j.f0
import j.n_2
import j.o0
import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import java.util.Collections
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.internal.toImmutableList
import okhttp3.internal.tls.CertificateChainCleaner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object RetrofitClient {

    @Volatile
    var retrofit: Retrofit? = null

    // 在 Android 5.0 及以下的设备上开启 TLSv1.2
    fun enableTls12(client: f0.a): f0.a {

        // Runs only up to API 21; newer devices get the builder back untouched.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            try {
                val sc = SSLContext.getInstance("TLSv1.2")
                sc.init(null, null, null)


                val sslSocketFactory = Tls12SocketFactory(sc.socketFactory)

                // C is reset only when the new factory or trust manager differs from the current
                // one.
                if (sslSocketFactory != client.p || trustManager != client.q) {
                    client.C = null
                }
                client.p = sslSocketFactory
                // Built from the same trust manager so chain cleaning matches certificate checks.
                client.v_2 = CertificateChainCleaner.get(trustManager)
                client.q = trustManager

                // The first spec is limited to TLS 1.2; the other two specs stay as fallbacks
                // after it.
                val specBuilder = n_2.a(n_2.c)
                specBuilder.f(o0.TLS_1_2)
                val cs = specBuilder.a()

                val specs: MutableList<n_2> = ArrayList()
                specs.add(cs)
                specs.add(n_2.d)
                specs.add(n_2.e)
                if (specs != client.r) {
                    client.C = null
                }

                client.r = specs.toImmutableList()
            } catch (e: Exception) {
                // On failure the error is only logged and the builder is still returned, possibly
                // with some fields already changed.
                Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", e)
            }
        }

        return client

    }

    // 使用系统默认的证书校验
    private val trustManager: X509TrustManager by lazy {
        // A null KeyStore makes the factory use the platform's default trust store.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        // Throws if no X509TrustManager exists; inside enableTls12 that is caught and logged.
        factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }

    /**
     * Wraps a factory so every socket it creates has only TLSv1.2 enabled.
     */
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
            // Sockets that are not SSLSocket are returned unchanged.
            if (socket is SSLSocket) {
                socket.enabledProtocols = TLS_PROTOCOLS
            }
            return socket
        }

        companion object {
            private val TLS_PROTOCOLS = arrayOf("TLSv1.2")
        }
    }


    /**
     * Only the first call builds the client; later calls are ignored, even with another client or
     * base URL.
     */
    fun initRetrofit(client: f0, baseUrl: String) {

        if (retrofit == null) {
            val factories = ArrayList<a0>()
            val hierarchyFactories = ArrayList<a0>()
            // Both input lists are empty here, so allFactories stays empty; the 3 only adds spare
            // capacity.
            val allFactories = ArrayList<a0>(factories.size + hierarchyFactories.size + 3)
            allFactories.addAll(factories)
            // The factories are reversed, then the reversed hierarchy factories are appended after
            // them.
            Collections.reverse(allFactories)
            val reversedHierarchyFactories = ArrayList(hierarchyFactories)
            Collections.reverse(reversedHierarchyFactories)
            allFactories.addAll(reversedHierarchyFactories)
            val json = j_2(
                o.a, c.IDENTITY, HashMap(), false, false, false, true, false, true, false,
                x.DEFAULT, null, 2, 2, factories, hierarchyFactories, allFactories
            )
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
