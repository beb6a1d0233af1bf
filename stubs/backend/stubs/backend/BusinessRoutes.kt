// Stand-in backend, business area: Mine profile, version check, wallet and channel top-ups, transactions, takeaway-platform stores, sub-accounts, service, PC info, store edit, the shop host's invite QR calls (J52-J64, J86-J89).
package stubs.backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap
import kotlin.random.Random

/** A delivery company's prepaid balance the shop tops up (a charge-list row). */
class ChargeChannel(val type: String, val name: String, val phone: String, val btnurl: String, var money: BigDecimal = BigDecimal.ZERO)

/** A top-up waiting for its payment: [channel] is "wallet" for the shop wallet, else the channel's type. */
class Payment(val id: String, val channel: String, val amount: BigDecimal, val payway: String) {
    var paid = false
}

/** One row of the account book; [amount] is signed, [balance] is the wallet after it. */
class Txn(val type: Int, val title: String, val amount: BigDecimal, val balance: BigDecimal, val desc: String,
          val at: Long = System.currentTimeMillis())

class SubAccount(val id: String, val phone: String, var shopIds: List<String>)

/** One of the shop's own stores (my/businesscur; the same ids as the order area's shop list). */
class ShopStore(val id: String, var name: String, var phone: String, var addr: String, var address: String,
            var longitude: String, var latitude: String)

/** A takeaway-platform store bound to one of the shop's stores. */
class PlatformStore(val type: String, val id: String, val shopId: String, val name: String)

/** The takeaway platforms the shop can bind (my/businesslist tabs). */
private class Platform(val type: String, val name: String, val platformId: String, val handleType: String)

private val platforms = listOf(
    Platform("mt", "美团外卖", "1", "url"),
    Platform("ebe", "饿了么", "2", "alert"),
    Platform("jd", "京东到家", "3", "alert"),
)

/** Per business state of this area; the stores start as the order area's shops (same ids), each bound on its platform. */
class BusinessArea(shops: List<OrderShop>) {
    val channels = listOf(
        ChargeChannel("dada", "达达快送", "400-000-1001", "dialog"),
        ChargeChannel("fnpt", "蜂鸟跑腿", "400-000-1002", "toAPP"),
        ChargeChannel("ss", "闪送", "400-000-1003", "toAPP"),
        ChargeChannel("sf", "顺丰同城", "400-000-1004", "http"),
    )
    val payments = ArrayList<Payment>()
    val txns = ArrayList<Txn>()
    val subs = ArrayList<SubAccount>()
    var nextSub = 1
    val stores = shops.map { s ->
        val cut = s.address.indexOf('区') + 1
        ShopStore(s.id, s.name, s.phone, s.address.take(cut), s.address.drop(cut), s.lng, s.lat)
    }.toMutableList()
    val platformStores = shops.filter { sh -> platforms.any { it.type == sh.type } }
        .map { PlatformStore(it.type, "8000" + it.id, it.id, it.name) }.toMutableList()
}

fun Backend.businessArea(b: Business): BusinessArea = b.keep("businessArea") { BusinessArea(shopsOf(b)) }

/**
 * The shop's stores as the store list and edit show them (ids as in the order area's shops/index; an edit
 * changes this copy, the order area keeps its own names and addresses).
 */
fun Backend.shopStores(b: Business): MutableList<ShopStore> = businessArea(b).stores

private fun BigDecimal.money(): String = setScale(2, RoundingMode.HALF_UP).toPlainString()

/** The shop's wallet, kept in [Business.walletMoney] so log-in and my/index report it. */
var Business.wallet: BigDecimal
    get() = walletMoney.toBigDecimalOrNull() ?: BigDecimal.ZERO
    set(value) { walletMoney = value.money() }

private fun amountOf(text: String): BigDecimal {
    val v = text.trim().toBigDecimalOrNull()
    if (v == null || v.signum() <= 0 || v.scale() > 2) throw Fail("请输入正确的充值金额")
    if (v > BigDecimal(50000)) throw Fail("单次充值金额不能超过50000元")
    return v.setScale(2)
}

// ---------------------------------------------------------------- test-facing helpers

/** The latest release the version check announces: [force] makes it a forced update for older apps. */
class AppRelease(val code: Int, val name: String, val force: Boolean, val notes: List<String>)

private val releases = Collections.synchronizedMap(WeakHashMap<Backend, AppRelease>())

/** Sets the latest app version (the app sends version_code 34, so a higher [code] makes it offer an update). */
fun Backend.setLatestVersion(code: Int, force: Boolean = false, name: String = "1.2.${code - 32}",
                             notes: List<String> = listOf("修复已知问题", "优化订单提醒")) {
    releases[this] = AppRelease(code, name, force, notes)
}

/** Top-ups of [business] waiting for payment, oldest first. */
fun Backend.pendingPayments(business: Business): List<Payment> = synchronized(this) { businessArea(business).payments.filter { !it.paid } }

/**
 * The payment provider confirms a top-up: the WeChat prepay id (PayEntry.prepayid) or the order id a
 * channel top-up replied; null confirms the latest unpaid one. Only now do balances and the account
 * book change. Returns false when there is no such unpaid payment or the wallet can't cover a
 * channel top-up any more.
 */
fun Backend.confirmPayment(business: Business, paymentId: String? = null): Boolean = synchronized(this) {
    val a = businessArea(business)
    val p = a.payments.lastOrNull { !it.paid && (paymentId == null || it.id == paymentId) } ?: return false
    if (p.channel == "wallet") {
        business.wallet += p.amount
        a.txns += Txn(1, "余额充值", p.amount, business.wallet, if (p.payway == "zfb") "支付宝支付" else "微信支付")
    } else {
        val c = a.channels.first { it.type == p.channel }
        if (business.wallet < p.amount) return false
        business.wallet -= p.amount
        c.money += p.amount
        a.txns += Txn(2, "充值${c.name}", p.amount.negate(), business.wallet, "余额扣款充值到${c.name}账户")
    }
    p.paid = true
    true
}

/** The backend charges the wallet (a delivery fee, say): a 消费 row. */
fun Backend.spendFromWallet(business: Business, amount: BigDecimal, desc: String) = synchronized(this) {
    business.wallet -= amount
    businessArea(business).txns += Txn(2, "配送消费", amount.negate(), business.wallet, desc)
}

/** The backend pays money back into the wallet (a cancelled delivery, say): a 退款 row. */
fun Backend.refundToWallet(business: Business, amount: BigDecimal, desc: String) = synchronized(this) {
    business.wallet += amount
    businessArea(business).txns += Txn(3, "退款", amount, business.wallet, desc)
}

/** A platform's own authorisation page (grant_url, opened in a browser) finished binding a store. */
fun Backend.bindPlatformStore(business: Business, type: String, platformStoreId: String, shopId: String = shopStores(business).first().id) =
    synchronized(this) { addPlatformStore(business, type, platformStoreId, shopId) }

/** The platform's unbind page (unbind_url) finished unbinding a store. */
fun Backend.unbindPlatformStore(business: Business, type: String, platformStoreId: String): Boolean =
    synchronized(this) { businessArea(business).platformStores.removeIf { it.type == type && it.id == platformStoreId } }

/** The platform stores [business] has bound of [type] ("" for all). */
fun Backend.platformStores(business: Business, type: String = ""): List<PlatformStore> =
    synchronized(this) { businessArea(business).platformStores.filter { type.isEmpty() || it.type == type } }

/** The sub-accounts of [business]. */
fun Backend.subAccounts(business: Business): List<SubAccount> = synchronized(this) { businessArea(business).subs.toList() }

/** A sub-account [business] added earlier, for [shopIds] (all the shop's stores by default). */
fun Backend.addSubAccount(business: Business, phone: String, shopIds: List<String> = shopStores(business).map { it.id }): SubAccount =
    synchronized(this) { businessArea(business).run { SubAccount((nextSub++).toString(), phone, shopIds).also { subs += it } } }

private fun Backend.addPlatformStore(b: Business, type: String, id: String, shopId: String) {
    val platform = platforms.firstOrNull { it.type == type } ?: throw Fail("平台不存在")
    val store = shopStores(b).firstOrNull { it.id == shopId } ?: throw Fail("门店不存在")
    if (id.length < 4 || !id.all { it.isLetterOrDigit() || it == '-' || it == '_' }) throw Fail("门店ID或授权码无效")
    val list = businessArea(b).platformStores
    if (list.any { it.type == type && it.id == id }) throw Fail("该门店已绑定")
    list += PlatformStore(type, id, store.id, "${store.name}(${platform.name})")
}

// ---------------------------------------------------------------- images and pages the app loads

/**
 * A URL on this backend for an image ("….png", served as a real PNG) or a page (served as HTML). Its host is the
 * server's IP: the app's web screens check a URL with Patterns.WEB_URL, which a bare "localhost" fails.
 */
fun Backend.mediaUrl(path: String): String =
    server.url("/").newBuilder().host(java.net.InetAddress.getByName(server.hostName).hostAddress).build().toString() + path

/** What a GET of [path] answers: PNGs under media/ and static/, pages under page/ and the privacy page. */
internal fun media(path: String): okhttp3.mockwebserver.MockResponse? {
    val name = URLDecoder.decode(path.substringAfterLast('/'), "UTF-8")
    return when {
        path.endsWith(".png") && (path.startsWith("media/") || path.startsWith("static/")) ->
            okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "image/png")
                .setBody(okio.Buffer().write(when {
                    "qr" in path -> qrPng(name)
                    path.startsWith("static/company/") -> logoPng(name.removeSuffix(".png"))
                    else -> plainPng(name)
                }))
        path.startsWith("page/") || path == "v1/main/privacy1.html" || path == "main/privacy1.html" -> {
            val title = if ("privacy" in path) "隐私政策" else name
            okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head>" +
                    "<body><h1>$title</h1><p>${if ("privacy" in path) "我们仅为提供配送服务收集必要的信息。" else ""}</p></body></html>")
        }
        else -> null
    }
}

/** A PNG drawn as a QR-like code for [text]: three finder squares and hash-chosen modules, 4 px each. */
fun qrPng(text: String): ByteArray {
    val n = 25
    val rnd = Random(text.hashCode())
    val cells = Array(n) { BooleanArray(n) { rnd.nextBoolean() } }
    for ((ox, oy) in listOf(0 to 0, n - 7 to 0, 0 to n - 7)) for (y in -1..7) for (x in -1..7) {
        val cx = ox + x; val cy = oy + y
        if (cx !in 0 until n || cy !in 0 until n) continue
        val ring = maxOf(Math.abs(x - 3), Math.abs(y - 3))
        cells[cy][cx] = ring != 2 && ring != 4
    }
    val scale = 4; val border = 4 * scale
    val size = n * scale + 2 * border
    return png(size, size) { x, y ->
        val cx = (x - border) / scale; val cy = (y - border) / scale
        if (x >= border && y >= border && cx < n && cy < n && cells[cy][cx]) 0x000000 else 0xFFFFFF
    }
}

/** A small PNG of one colour chosen by [text] (icons, avatars, banners). */
fun plainPng(text: String): ByteArray {
    val rgb = (text.hashCode() and 0x7F7F7F) or 0x404040
    return png(48, 48) { _, _ -> rgb }
}

/**
 * A delivery company's logo: its code in white capitals on the colour plainPng gives it, so that order cards, which show
 * companies by logo alone, tell them apart.
 */
fun logoPng(code: String): ByteArray {
    val image = java.awt.image.BufferedImage(96, 48, java.awt.image.BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    g.color = java.awt.Color((code.hashCode() and 0x7F7F7F) or 0x404040)
    g.fillRect(0, 0, 96, 48)
    g.color = java.awt.Color.WHITE
    g.font = java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 20)
    g.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
    val text = code.uppercase()
    g.drawString(text, (96 - g.fontMetrics.stringWidth(text)) / 2, 31)
    g.dispose()
    return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
}

/** Encodes an 8-bit RGB PNG. */
internal fun png(w: Int, h: Int, rgb: (Int, Int) -> Int): ByteArray {
    val raw = java.io.ByteArrayOutputStream()
    for (y in 0 until h) {
        raw.write(0)
        for (x in 0 until w) { val c = rgb(x, y); raw.write(c shr 16 and 255); raw.write(c shr 8 and 255); raw.write(c and 255) }
    }
    val packed = java.io.ByteArrayOutputStream()
    java.util.zip.DeflaterOutputStream(packed).use { it.write(raw.toByteArray()) }
    val out = java.io.ByteArrayOutputStream()
    out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
    fun chunk(type: String, data: ByteArray) {
        val body = type.toByteArray(Charsets.US_ASCII) + data
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.size).array())
        out.write(body)
        out.write(java.nio.ByteBuffer.allocate(4).putInt(java.util.zip.CRC32().apply { update(body) }.value.toInt()).array())
    }
    chunk("IHDR", java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put(8).put(2).put(0).put(0).put(0).array())
    chunk("IDAT", packed.toByteArray())
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}

// ---------------------------------------------------------------- replies

private fun Backend.shopEntity(s: ShopStore) = mapOf(
    "type" to "", "business_set" to s.addr + s.address, "business_type_show" to "自营门店", "status_show" to "营业中",
    "unbind_url" to "", "status" to 1, "business_id" to s.id, "business_name" to s.name, "addr" to s.addr,
    "address" to s.address, "longitude" to s.longitude, "latitude" to s.latitude, "phone" to s.phone,
)

private fun Backend.platformStoreEntity(b: Business, p: PlatformStore): Map<String, Any> {
    val platform = platforms.first { it.type == p.type }
    return mapOf(
        "type" to p.type, "business_set" to "门店ID：${p.id}", "business_type_show" to platform.name, "status_show" to "营业中",
        "unbind_url" to mediaUrl("page/unbind-${p.type}-${p.id}"), "status" to 1, "business_id" to p.id,
        "business_name" to p.name, "addr" to "", "address" to "", "longitude" to "0", "latitude" to "0",
        "phone" to (shopStores(b).firstOrNull { it.id == p.shopId }?.phone ?: b.phone),
    )
}

private fun Backend.navs(b: Business) = platforms.map { p ->
    val first = shopStores(b).first().id
    mapOf(
        "name" to p.name, "type" to p.type, "grant_url" to mediaUrl("page/grant-${p.type}-${b.id}"),
        "handle_type" to p.handleType,
        "tips" to "请先查看操作说明，在${p.name}商家后台找到门店ID，复制后粘贴到下方",
        "h5_url" to mediaUrl("page/help-${p.type}"), "path" to "my/bindplatform", "platform_id" to p.platformId,
        "apply_mt_shop_id" to if (p.type == "mt") first else "", "apply_ele_shop_id" to if (p.type == "ebe") first else "",
        "last_apply_shop_id" to first, "wm_shop_id" to first,
    )
}

private fun Backend.chargeRows(b: Business): List<Map<String, Any>> {
    val a = businessArea(b)
    val weekAgo = System.currentTimeMillis() - 7 * 24 * 3600 * 1000L
    val week = a.txns.filter { it.type == 2 && it.at >= weekAgo }
        .fold(BigDecimal.ZERO) { s, t -> s + t.amount.negate() }
    val wallet = mapOf(
        "type" to "wallet", "type_name" to "账户余额", "icon_img" to mediaUrl("media/img/wallet.png"), "phone" to b.phone,
        "money" to b.wallet.money(), "money_week" to "近7日消费：¥${week.money()}", "money_list_desc" to "",
        "money_list" to listOf<String>(), "btnvalue" to mapOf("btnid" to "wallet", "btntitle" to "充值", "btnurl" to "1", "path" to ""),
        "dialog_data" to mapOf("title" to "", "content" to listOf<String>(), "btn" to listOf<String>()),
        "shop_id" to "", "cash_amount" to b.wallet.money(),
    )
    return listOf(wallet) + a.channels.map { c ->
        mapOf(
            "type" to c.type, "type_name" to c.name, "icon_img" to mediaUrl("media/img/${c.type}.png"), "phone" to c.phone,
            "money" to c.money.money(), "money_week" to "", "money_list_desc" to "从账户余额扣款充值到${c.name}账户",
            "money_list" to listOf("50", "100", "200", "500"),
            "btnvalue" to mapOf("btnid" to c.type, "btntitle" to "充值",
                "btnurl" to if (c.btnurl == "http") mediaUrl("page/recharge-${c.type}") else c.btnurl, "path" to "pay/chargeAfterDeduction"),
            "dialog_data" to mapOf("title" to "${c.name}充值说明",
                "content" to listOf("第一步|打开${c.name}商家版", "第二步|进入钱包页面", "第三步|选择金额完成充值"),
                "btn" to listOf("不再提示", "打开${c.name}")),
            "shop_id" to c.type, "cash_amount" to b.wallet.money(),
        )
    }
}

private fun Txn.entry() = mapOf(
    "type_show" to title, "ctime_str" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(at)), "type_str" to when (type) { 1 -> "充值"; 2 -> "消费"; else -> "退款" },
    "type_color" to when (type) { 1 -> "#37B40F"; 2 -> "#F49B2A"; else -> "#3A7AFE" },
    "value_show" to (if (amount.signum() >= 0) "+" else "") + amount.money(),
    "color" to if (amount.signum() >= 0) "#37B40F" else "#000000", "desc" to desc, "img_url" to "", "cur_value" to balance.money(),
)

private fun Backend.shopIdsOf(b: Business, text: String): List<String> {
    val ids = text.split(",").map { it.trim() }.filter { it.isNotEmpty() }.distinct()
    if (ids.isEmpty()) throw Fail("请选择门店")
    val known = shopStores(b).map { it.id }
    if (ids.any { it !in known }) throw Fail("门店不存在")
    return ids
}

private fun Backend.accountRow(b: Business, s: SubAccount): Map<String, Any?> {
    val stores = shopStores(b)
    val shops = s.shopIds.mapNotNull { id -> stores.firstOrNull { it.id == id } }
    return mapOf(
        "id" to s.id, "phone" to s.phone, "customer" to null,
        "title" to if (shops.size == stores.size) "子账号(所有门店)" else "子账号(" + shops.joinToString("、") { it.name } + ")",
        "shop_list" to shops.map { mapOf("shop_name" to it.name, "shop_id" to it.id, "is_select" to 1, "isSelect" to true) },
    )
}

private fun checkPhone(phone: String) {
    if (phone.isEmpty()) throw Fail("登录账号不能为空")
    if (phone.length != 11 || !phone.all { it.isDigit() }) throw Fail("手机号格式不正确")
}

/** ChargeChannel top-up from the wallet: identified by shop_id (ChargeTipsDialog) or btnid (the row button's path). */
private fun Backend.chargeChannel(r: Req): String {
    val a = businessArea(r.me)
    val key = r.str("shop_id").ifEmpty { r.str("btnid") }
    val c = a.channels.firstOrNull { it.type == key } ?: throw Fail("充值渠道不存在")
    val amount = amountOf(r.str("amount"))
    if (r.me.wallet < amount) throw Fail("账户余额不足，请先充值")
    val p = Payment("CH" + System.currentTimeMillis() + a.payments.size, c.type, amount, "wallet")
    a.payments += p
    return "已提交${c.name}充值${amount.money()}元，订单号${p.id}，支付确认后到账"
}

fun Backend.businessRoutes() {
    route("my/index") { r ->
        val b = r.me
        val a = businessArea(b)
        userInfo(b) + mapOf(
            "avatar" to mediaUrl("media/img/avatar-${b.id}.png"),
            "h5_data" to listOf(mapOf("name" to "商家评价", "hot" to 1, "ico" to mediaUrl("media/img/comment.png"),
                "url" to mediaUrl("page/comment-${b.id}"))),
            "chargeList" to a.channels.map { c ->
                mapOf("money" to c.money.money(), "icon_img" to mediaUrl("media/img/${c.type}.png"),
                    "money_show" to "${c.name}余额¥${c.money.money()}", "type" to c.type)
            },
            "banner" to listOf(mapOf("url" to mediaUrl("page/banner-invite"), "img_url" to mediaUrl("media/img/banner-invite.png"))),
        )
    }
    route("main/version", public = true) { r ->
        val sent = r.str("version_code").ifEmpty { r.str("version") }.toIntOrNull() ?: throw Fail("缺少版本号")
        val latest = releases[this]
        if (latest == null || latest.code <= sent) {
            mapOf("content" to "当前已是最新版本", "url" to "", "update" to 0, "release_notes" to listOf<String>())
        } else {
            mapOf("content" to "发现新版本${latest.name}", "url" to mediaUrl("page/download-${latest.code}"),
                "update" to if (latest.force) 1 else 0, "release_notes" to latest.notes)
        }
    }
    route("pay/chargelist") { r -> chargeRows(r.me) }
    route("pay/index") { r ->
        val a = businessArea(r.me)
        val amount = amountOf(r.str("total_fee"))
        val payway = r.str("payway")
        if (payway != "weixin" && payway != "zfb") throw Fail("请选择支付方式")
        val p = Payment("wx" + System.currentTimeMillis() + a.payments.size, "wallet", amount, payway)
        a.payments += p
        val nonce = Random.nextLong(1_000_000_000L, 9_999_999_999L).toString(16)
        val stamp = (System.currentTimeMillis() / 1000).toString()
        mapOf("appid" to "YOUR_WECHAT_APP_ID", "partnerid" to "1900000109", "prepayid" to p.id, "noncestr" to nonce,
            "timestamp" to stamp, "package" to "Sign=WXPay",
            "sign" to Integer.toHexString("${p.id}$nonce$stamp".hashCode()).uppercase())
    }
    route("pay/chargeAfterDeduction") { r -> chargeChannel(r) }
    route("recharge/index") { r ->
        val type = r.int("type")
        if (type !in 0..3) throw Fail("类型错误")
        val page = maxOf(1, r.int("page_no", 1))
        businessArea(r.me).txns.asReversed().filter { type == 0 || it.type == type }.drop((page - 1) * 10).take(10).map { it.entry() }
    }
    route("my/businesslist") { r ->
        val b = r.me
        val type = r.str("type")
        if (type.isNotEmpty() && platforms.none { it.type == type }) throw Fail("平台不存在")
        mapOf("nav" to navs(b), "list" to businessArea(b).platformStores.filter { type.isEmpty() || it.type == type }.map { platformStoreEntity(b, it) })
    }
    route("business/checkGrantCode") { r ->
        val platform = platforms.firstOrNull { it.platformId == r.str("platform_id") } ?: throw Fail("平台不存在")
        val code = URLDecoder.decode(r.need("grant_code", "请填写复制的内容后再点击【确定】"), "UTF-8").trim()
        addPlatformStore(r.me, platform.type, code, r.need("shop_id", "门店不存在"))
        null
    }
    route("my/bindplatform") { r ->
        val type = r.need("type", "平台不存在")
        addPlatformStore(r.me, type, r.need("shop_id", "请填写门店ID"), shopStores(r.me).first().id)
        null
    }
    route("business/accounts") { r ->
        val b = r.me
        val main = mapOf("id" to "0", "phone" to b.phone, "title" to "主账号", "shop_list" to listOf<Any>(),
            "customer" to mapOf("title" to "主账号管理", "qr_code" to mediaUrl("media/qr/account-${b.id}.png"),
                "msg" to "扫码添加客服微信，协助处理主账号变更或注销"))
        mapOf("url" to mediaUrl("page/subaccount-help"), "list" to listOf(main) + businessArea(b).subs.map { accountRow(b, it) })
    }
    route("business/sendvcode") { r ->
        val phone = r.str("phone")
        checkPhone(phone)
        if (phone == r.me.phone) throw Fail("不能添加主账号为子账号")
        if (businessArea(r.me).subs.any { it.phone == phone }) throw Fail("该手机号已是子账号")
        smsCodes["2:$phone"] = Random.nextInt(100000, 999999).toString()
        null
    }
    route("business/addaccount") { r ->
        val a = businessArea(r.me)
        val ids = shopIdsOf(r.me, r.str("app_poi_code"))
        val phone = r.str("phone")
        checkPhone(phone)
        if (a.subs.any { it.phone == phone }) throw Fail("该手机号已是子账号")
        val code = r.need("code", "请输入验证码")
        if (smsCodes["2:$phone"] != code) throw Fail("验证码错误")
        smsCodes.remove("2:$phone")
        a.subs += SubAccount((a.nextSub++).toString(), phone, ids)
        null
    }
    route("business/editaccount") { r ->
        val s = businessArea(r.me).subs.firstOrNull { it.id == r.str("id") } ?: throw Fail("子账号不存在")
        s.shopIds = shopIdsOf(r.me, r.str("app_poi_code"))
        null
    }
    route("business/del") { r ->
        if (!businessArea(r.me).subs.removeIf { it.id == r.str("id") }) throw Fail("子账号不存在")
        null
    }
    route("business/call") { r ->
        listOf(
            mapOf("title" to "平台客服", "list" to listOf(
                mapOf("img" to mediaUrl("media/img/service.png"), "phone" to "400-000-0000", "name" to "平台",
                    "qr_code" to mediaUrl("media/qr/service-${r.me.id}.png"), "setg" to "system"))),
            mapOf("title" to "配送客服", "list" to businessArea(r.me).channels.map { c ->
                mapOf("img" to mediaUrl("media/img/${c.type}.png"), "phone" to c.phone, "name" to c.name, "qr_code" to "", "setg" to c.type)
            }),
        )
    }
    route("main/pcinfo") { r ->
        mapOf("title" to "电脑版商家后台", "url" to mediaUrl("page/pc"),
            "description_list" to listOf("在电脑浏览器中打开上面的网址", "使用账号${r.me.phone}和短信验证码登录", "可批量管理门店、订单和打印机"))
    }
    route("my/businesscur") { r -> shopStores(r.me).map { shopEntity(it) } }
    route("my/businesscurdetail") { r ->
        shopEntity(shopStores(r.me).firstOrNull { it.id == r.str("business_id") } ?: throw Fail("门店不存在"))
    }
    route("my/businesscursubmit") { r ->
        val s = shopStores(r.me).firstOrNull { it.id == r.str("business_id") } ?: throw Fail("门店不存在")
        val name = r.need("business_name", "请输入门店信息")
        val phone = r.need("phone", "请输入手机号")
        val lng = r.str("longitude"); val lat = r.str("latitude")
        if (lng.toDoubleOrNull() == null || lat.toDoubleOrNull() == null || r.str("addr").isEmpty()) throw Fail("请选择店铺地址")
        val address = r.need("address", "请输入详细地址")
        s.name = name; s.phone = phone; s.addr = r.str("addr"); s.address = address; s.longitude = lng; s.latitude = lat
        null
    }
    // The shop host's invite calls (absolute URLs on api.shop.example, reached through backend.url).
    route("api/shop/qrcode") { r ->
        val s = shopStores(r.me).firstOrNull { it.id == r.str("shop_id") } ?: throw Fail("门店不存在")
        mapOf("url" to mediaUrl("media/qr/shop-${s.id}.png"))
    }
    route("api/shop/actqrcode") { r ->
        val s = shopStores(r.me).firstOrNull { it.id == r.str("shop_id") } ?: throw Fail("门店不存在")
        "data:image/png;base64," + Base64.getEncoder().encodeToString(qrPng("poster-${s.id}"))
    }
    route("dapi/order/show") { r -> mapOf("url" to mediaUrl("page/invite-${r.me.id}")) }
}
