// Stand-in for the app's HTTP backend and websocket (the real server can't be had here): an OkHttp
// MockWebServer on this machine with in-memory state that the app's requests really change. Each area of
// endpoints registers its routes from its own file (AccountRoutes.kt, ...). Point the app at it with the
// system property backend.url = url() before App starts.
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** A refused request: the reply carries this code (not 0) and message. */
class Fail(message: String, val code: Int = 1) : Exception(message)

/** One decoded request: the caller's fields, and the business its token belongs to. */
class Req(val path: String, val fields: Map<String, String>, val business: Business?) {
    fun str(key: String): String = fields[key] ?: ""
    fun need(key: String, message: String): String = str(key).ifEmpty { throw Fail(message) }
    fun int(key: String, default: Int = 0): Int = str(key).toIntOrNull() ?: default
    /** The logged-in business; a route that needs one refuses a missing or unknown token. */
    val me: Business get() = business ?: throw Fail("请重新登录", TOKEN_ERROR)
}

/** A shop owner's account with the state the endpoints keep for it; areas keep theirs in [extra]. */
class Business(val id: Int, var phone: String, var name: String) {
    var token = ""
    var walletMoney = "0.00"
    var category = ""
    var regionIds = listOf<String>()
    val extra = HashMap<String, Any>()
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> keep(key: String, init: () -> T): T = extra.getOrPut(key, init) as T
}

const val TOKEN_ERROR = 401

class Backend : Dispatcher() {
    val server = MockWebServer()
    val gson = Gson()
    private val routes = HashMap<String, (Req) -> Any?>()
    private val open = HashSet<String>()
    val businesses = CopyOnWriteArrayList<Business>()
    /** SMS codes issued, by "type:phone". */
    val smsCodes = HashMap<String, String>()
    val sockets = CopyOnWriteArrayList<WebSocket>()
    /** Every socket opened, by the uid its connect message gave it (push/binduser's client_id). */
    val socketIds = java.util.concurrent.ConcurrentHashMap<String, WebSocket>()
    private val socketSeq = java.util.concurrent.atomic.AtomicInteger()
    val socketTexts = CopyOnWriteArrayList<String>()
    /** While true the websocket upgrade is refused (503), as a server that is down. */
    @Volatile var refuseSockets = false
    /** Every request served, as "path" (without /v1/ and .html), for checks. */
    val served = CopyOnWriteArrayList<String>()

    init {
        accountRoutes()
        businessRoutes()
        orderRoutes()
        settingRoutes()
        statsRoutes()
    }

    /** Registers a route; [public] routes need no token. */
    fun route(path: String, public: Boolean = false, handler: (Req) -> Any?) {
        routes[path] = handler
        if (public) open += path
    }

    fun start(): Backend {
        server.dispatcher = this
        server.start()
        return this
    }

    /** The base that backend.url takes, with a trailing slash. */
    fun url(): String = server.url("/").toString()

    fun stop() = server.shutdown()

    fun business(phone: String): Business? = businesses.firstOrNull { it.phone == phone }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath.removePrefix("/").removePrefix("v1/").removeSuffix(".html")
        if (path == "wss") return if (refuseSockets) MockResponse().setResponseCode(503) else MockResponse().withWebSocketUpgrade(socketListener)
        served += path
        if (request.method == "GET") {
            val raw = request.requestUrl!!.encodedPath.removePrefix("/")
            return synchronized(this) { media(raw) ?: settingPage(raw, request.requestUrl!!) } ?: MockResponse().setResponseCode(404)
        }
        val handler = routes[path] ?: return MockResponse().setResponseCode(404)
        return try {
            val fields = decode(request.body.readUtf8())
            val business = fields["token"]?.takeIf { it.isNotEmpty() }?.let { t -> businesses.firstOrNull { it.token == t } }
            if (path !in open && business == null) throw Fail("请重新登录", TOKEN_ERROR)
            val data = synchronized(this) { handler(Req(path, fields, business)) }
            reply(0, "ok", data)
        } catch (e: Fail) {
            reply(e.code, e.message ?: "", null)
        }
    }

    private fun reply(code: Int, message: String, data: Any?) = MockResponse()
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(gson.toJson(mapOf("code" to code, "message" to message, "data" to data)))

    /**
     * Reads both body forms of the app's ApiRequestHelper: one encrypted `data` field holding all fields, or
     * plain fields plus the encrypted common fields (token, ...) in `token`.
     */
    fun decode(body: String): Map<String, String> {
        val form = body.split("&").filter { it.contains("=") }.associate {
            val (k, v) = it.split("=", limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val fields = HashMap<String, String>()
        val encrypted = form["data"] ?: form["token"]
        form.forEach { (k, v) -> if (k != "data" && k != "token") fields[k] = v }
        if (encrypted != null) {
            val json = JsonParser.parseString(decrypt(encrypted)).asJsonObject
            for ((k, v) in json.entrySet()) fields[k] = if (v.isJsonPrimitive) v.asString else v.toString()
        }
        return fields
    }

    /** The app's request cipher (app.base.crypto.CryptoUtil): AES/CBC/PKCS5Padding, fixed key and IV. */
    private fun decrypt(text: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec("zenrarelDelivKey".toByteArray(), "AES"),
            IvParameterSpec("zenrarelDeliv_IV".toByteArray()))
        return String(cipher.doFinal(Base64.getDecoder().decode(text)), Charsets.UTF_8)
    }

    /** Sends a text frame to every open app socket. */
    fun push(message: Map<String, Any?>) {
        val text = gson.toJson(message)
        sockets.forEach { it.send(text) }
    }

    private val socketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            sockets += webSocket
            val uid = "client-" + socketSeq.incrementAndGet()
            socketIds[uid] = webSocket
            webSocket.send(gson.toJson(mapOf("type" to "connect", "uid" to uid)))
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            socketTexts += text
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            sockets -= webSocket
            webSocket.close(code, reason)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            sockets -= webSocket
        }
    }
}
