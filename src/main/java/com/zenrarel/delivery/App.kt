/*
 * Sets up app-wide services once, in the main process only, and keeps a single WebSocket to the
 * backend open. onCreate checks the process name, then starts storage, the HTTP/Retrofit client,
 * Koin modules, refresh-layout defaults, push and Fresco, in that order. connectSocket opens the
 * socket. Failures and non-1001 closes go through scheduleReconnect, which posts reconnectTask on
 * the main-thread handler with a growing delay. onOpen clears any pending retry and resets the
 * counters. Incoming text frames are parsed into SocketEvent and posted as sticky EventBus events.
 */
package com.zenrarel.delivery

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.TextUtils
import android.util.Log

import app.network.retrofit.RetrofitClient
import app.core.delivery.di.business
import app.interceptor.CommonParamsInterceptor
import app.base.UserSession

import androidx.multidex.MultiDex
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.zenrarel.delivery.entity.SocketEvent
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

import java.util.Timer
import java.util.concurrent.TimeUnit

/**
 * <pre>
 * 全局Application
 * </pre>
 */
class App : Application() {

    /**
     * Built on the first connectSocket call together with request, then reused for every
     * reconnect.
     */
    private var okHttpClient: OkHttpClient? = null
    private var request: Request? = null
    private var webSocket: WebSocket? = null
    var reconnectTimer: Timer? = null
    /**
     * Set when a retry is posted and cleared on open, on failure or on a non-1001 close; while it
     * is set, scheduleReconnect posts nothing, so at most one retry is queued.
     */
    private var isReconnecting = false
    /**
     * Retries since the last successful open; it is multiplied by reconnectInterval to give the
     * next delay.
     */
    private var reconnectCount = 0
    /**
     * Milliseconds added per retry; the total delay is capped at reconnectIntervalMax.
     */
    private val reconnectInterval = 5 * 1000
    private val reconnectIntervalMax = 30 * 1000L

    /**
     * Retries are posted here, so reconnectTask runs on the main thread, while the listener
     * callbacks run on OkHttp's threads.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val reconnectTask = Runnable {
        Log.d("socket","reconnecting...")
        connectSocket()
    }

    companion object {
        /**
         * Set only in onCreate of the main process; in any other process it stays uninitialized,
         * and reading it throws.
         */
        lateinit var ins: App
            private set

        @JvmStatic
        fun getInstance(): App = ins

        fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            return MaterialHeader(context)
        }

        fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            // Pull-up footer for SmartRefreshLayout, drawing its pulsing balls in the hex colour
            // given.
            return BallPulseFooter(context).apply { setAnimatingColor(Color.parseColor("#64BC26")) }
        }
    }

    fun initCloudPush(applicationContext: Context) {
        // Push registration and the notification channel happen only for a logged-in user;
        // otherwise this method does nothing.
        if (UserSession.isLoggedIn(applicationContext)) {
            PushServiceFactory.getCloudPushService()
                .register(applicationContext, PushInitCallback())

            createNotificationChannel()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs the secondary dex files before app code loads classes from them; on runtimes
        // with native multidex support the library does nothing here.
        MultiDex.install(this)
    }

    private fun createNotificationChannel() {
        // 通知渠道的id
        val id = "1"
        // 用户可以看到的通知渠道的名字
        val name = getString(R.string.app_name)
        // 用户可以看到的通知渠道的描述
        val description = ""
        // High importance lets notifications on this channel show as heads-up; creating a channel
        // whose id already exists only updates its name and description.
        val importance = NotificationManager.IMPORTANCE_HIGH
        // Notification channels exist only from API 26, so on older devices no channel is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val mChannel = NotificationChannel(id, name, importance)
            // 配置通知渠道的属性
            mChannel.description = description
            // 设置通知出现时的闪灯（如果 android 设备支持的话）
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            // 设置通知出现时的震动（如果 android 设备支持的话）
            mChannel.enableVibration(true)
            // Alternating off/on durations in milliseconds, starting with the delay before the
            // first vibration.
            mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            //最后在notificationmanager中创建该通知渠道
            mNotificationManager.createNotificationChannel(mChannel)
        }
    }

    private fun initPushService(context: Context) {
        // init runs before initCloudPush so that register uses a service that is already set up.
        PushServiceFactory.init(context)
        initCloudPush(context)
    }

    //调用初始化
    private fun initUtilities() {
        Fresco.initialize(this)
    }

    private fun initHttpClient() {
        val build = OkHttpClient.Builder()
            .addInterceptor(CommonParamsInterceptor(this))
            .protocols(listOf(Protocol.HTTP_1_1))
            .retryOnConnectionFailure(true)
            .apply { RetrofitClient.enableTls12(this) }
            .build()
        // Every Retrofit call goes through this client: the interceptor runs on each request, only
        // HTTP/1.1 is negotiated, and enableTls12 adjusts the builder before it is built.
        RetrofitClient.initRetrofit(build, "https://api.example/v1/")
    }

    private fun initRefreshLayout() {
        // Registered globally, so every SmartRefreshLayout created afterwards gets this header and
        // footer unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> createRefreshHeader(context, layout) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout -> createRefreshFooter(context, layout) }
    }

    /**
     * Any previous socket is closed with code 1001 first (the code onClosed leaves alone, so closing
     * it schedules no reconnect), so the field only ever holds the newest connection.
     */
    fun connectSocket() {
        //关闭
        webSocket?.close(1001,"==reconnect==")

        // request is built in the same branch, so the non-null assertion below holds once the
        // client exists.
        if (okHttpClient == null) {
            // 超时时间均为30秒
            okHttpClient = OkHttpClient.Builder()
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build()
            // The request built here is reused unchanged on every reconnect.
            request = Request.Builder().url(RetrofitClient.backendUrl("wss://api.example/wss")).build()
        }

        webSocket = okHttpClient?.newWebSocket(request!!, object : WebSocketListener() {
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                Log.d("socket", "$code========onClosed===============$reason")
                // Any other close code cancels the timer and clears isReconnecting first, so a
                // fresh retry is always scheduled.
                if (code != 1001) {
                    isReconnecting = false
                    reconnectTimer?.apply {
                        cancel()
                        reconnectTimer = null
                    }
                    scheduleReconnect()
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosing(webSocket, code, reason)
                Log.d("socket", "========onClosing===============$reason")
                // Answers the peer's close frame with a normal close, which completes the
                // handshake so that onClosed follows.
                webSocket.close(1000, null)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                Log.d("socket", "========onFailure===============" + t.message)
                // Cleared first so that an earlier retry flag cannot block scheduling; the delay
                // still grows with reconnectCount.
                isReconnecting = false
                reconnectTimer?.apply {
                    cancel()
                    reconnectTimer = null
                }
                scheduleReconnect()
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                try {
                    val event =
                        Gson().fromJson(text, SocketEvent::class.java)
                    // Sticky posting keeps the latest event, so a subscriber that registers later
                    // still receives it; malformed JSON is caught below and the frame is dropped.
                    EventBus.getDefault().postSticky(
                        event
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Binary frames are received but not handled.
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                // A null token removes every callback, which cancels any retry still pending; the
                // backoff then restarts from zero.
                handler.removeCallbacksAndMessages(null)
                reconnectCount = 0
                isReconnecting = false
            }
        })
    }

    @Synchronized
    fun sendHeartbeat(){
        // Does nothing until connectSocket has created a socket; it shares the instance lock with
        // scheduleReconnect.
        webSocket?.send("~#HHHBBB#~")
    }

    @Synchronized
    private fun scheduleReconnect() {
        if (!isReconnecting) {
            // The delay grows by 5 s per retry: reconnectCount 0 gives 0 ms (immediate), 3 gives
            // 15000 ms, and 7 gives 35000 ms, which is capped to 30000.
            val interval = reconnectCount * reconnectInterval
            val intervalFinal =
                if (interval.toLong() > reconnectIntervalMax) reconnectIntervalMax else interval.toLong()
            // Posting the same Runnable twice queues it twice, so the isReconnecting check above
            // is what keeps retries single.
            handler.postDelayed(reconnectTask, intervalFinal)
            reconnectCount += 1
            isReconnecting = true
            Log.d("socket", "reconnect,$reconnectCount")
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Finds this process's name by pid; if the list is null or has no match, the name is null
        // and nothing below runs.
        val processName =
            (getSystemService(ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName

        // Only the process named like the package runs the initialization; other processes of the
        // app skip all of it.
        if (TextUtils.equals(processName, packageName)) {
            ins = this@App
            MMKV.initialize(this)
            initHttpClient()
            // Starts after initHttpClient, so Retrofit is already configured when the business
            // modules load.
            startKoin {
                // 声明 Android Context
                androidContext(this@App)
                // 加载业务模块
                modules(business)
            }

            initRefreshLayout()
            initPushService(this)
            initUtilities()
        }
    }


}
