// Stand-in backend, settings area: delivery-company bindings per shop (J65-J73), function settings, exception prints and the no-delivery list (J74-J78).
package stubs.backend

import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.mockwebserver.MockResponse
import kotlin.random.Random

/** A delivery company a shop can bind; [setg] is its key in the app. */
class DeliveryChannel(val setg: String, val name: String, val phone: String, val notice: String)

val deliveryChannels = listOf(
    DeliveryChannel("dada", "达达快送", "400-800-0101", "达达快送：可授权绑定已有的达达商户，也可填写商户编码和门店编号入驻。"),
    DeliveryChannel("fnpt", "蜂鸟配送", "400-800-0102", "蜂鸟配送：授权绑定蜂鸟开放平台的门店。"),
    DeliveryChannel("fnzb", "蜂鸟众包", "400-800-0103", ""),
    DeliveryChannel("mtpt", "美团跑腿", "400-800-0104", "美团跑腿：开通后即可发单，费用从账户余额扣除。"),
    DeliveryChannel("ss", "闪送", "400-800-0105", "闪送：授权绑定闪送商家账号。"),
    DeliveryChannel("sf", "顺丰同城", "400-800-0106", "顺丰同城：填写顺丰同城的店铺ID，或一键创建店铺。"),
    DeliveryChannel("uu", "UU跑腿", "400-800-0107", "UU跑腿：用UU跑腿账号的手机号验证绑定。"),
    DeliveryChannel("mix", "聚合配送", "400-800-0108", "聚合配送：一次发单同时呼叫多个运力。"),
    DeliveryChannel("mix_fn", "蜂鸟聚合配送", "400-800-0109", ""),
)

/** A delivery company's authorisation page the app opened and the shop has not finished yet. */
class PendingAuth(val shopId: String, val setg: String)

/** UU binding: the SMS codes sent by phone, and the image captcha asked for from the second SMS on. */
class UuState {
    var sent = 0
    var captcha: String? = null
    var captchaNonce = ""
    val codes = HashMap<String, String>()
}

/** One business's settings state. */
class SettingState {
    /** shop id -> setg -> the account the company knows the shop by. */
    val bindings = HashMap<String, LinkedHashMap<String, String>>()
    val pendingAuth = HashMap<String, PendingAuth>()
    val uu = UuState()
    /** The shop that setting/list last showed: the shop the delivery manager is on. */
    var listedShop: String? = null
    /** The SettingEntry scalars (J74-J76). */
    val values = LinkedHashMap<String, Any>(
        mapOf(
            "is_delivery_auto" to 0, "auto_bottom" to 0, "shipper_cancel" to 1, "order_cancel" to 0, "shipping_tb" to 0,
            "shipper_position" to 1, "send_timely_order" to "立即发单", "send_delivery_order" to "送达前60分钟", "timely_order" to 0,
            "delivery_order" to 0, "auto_optimal_price" to 1, "min_price_two" to 0, "min_price_three" to 0, "auto_tips" to 0,
            "is_good_img" to 1, "is_bar_code" to 0, "delivery_select_auto" to 0, "auto_white" to 0, "tips" to "1元",
            "def_note" to "", "auto_bottom_time" to "3分钟", "bottom_order_time" to "5分钟", "auto_tips_time" to "5分钟",
        )
    )
    /** shop id -> the setgs chosen for 抖递 (delivery_select). */
    val deliverySelect = HashMap<String, List<String>>()
    /** The SettingExceptionEntry values (J77). */
    val exception = LinkedHashMap<String, Any>(
        mapOf(
            "excep_print" to 0, "excep_voice" to 1, "expect_time" to "0", "pick_time" to "0", "receiving_time" to "0",
            "new_order_send" to "0", "refund_print" to 1, "rider_cancel" to 1, "user_cancel" to 1, "rider_exc_voice" to 1,
            "user_urge_print" to 0, "new_order_send_voice" to "0", "receiving_time_voice" to "5", "pick_time_voice" to "0",
            "expect_time_voice" to "0", "user_urge_voice" to 1, "rider_cancel_voice" to 1, "refund_voice" to 1,
            "user_cancel_voice" to 1, "rider_exc_print" to 0, "print_ids" to "",
        )
    )
    var deliveryFilter = ""
}

private val settingIntKeys = setOf(
    "is_delivery_auto", "auto_bottom", "shipper_cancel", "order_cancel", "shipping_tb", "shipper_position", "timely_order",
    "delivery_order", "auto_optimal_price", "min_price_two", "min_price_three", "auto_tips", "is_good_img", "is_bar_code",
    "delivery_select_auto", "auto_white", "excep_print",
)
private val settingTextKeys = setOf(
    "send_timely_order", "send_delivery_order", "tips", "def_note", "auto_bottom_time", "bottom_order_time", "auto_tips_time",
)
private val exceptionIntKeys = setOf(
    "excep_print", "excep_voice", "refund_print", "rider_cancel", "user_cancel", "rider_exc_voice", "user_urge_print",
    "user_urge_voice", "rider_cancel_voice", "refund_voice", "user_cancel_voice", "rider_exc_print",
)
private val exceptionTimeKeys = setOf(
    "expect_time", "pick_time", "receiving_time", "new_order_send", "new_order_send_voice", "receiving_time_voice",
    "pick_time_voice", "expect_time_voice",
)

private fun options(vararg values: String) = values.map { mapOf("title" to it, "value" to it) }

/** The pickers' choices (setting/times); the value picked is what the setting saves and shows. */
private val settingOptions = mapOf(
    "send_time_list" to options("立即发单", "1分钟后", "3分钟后", "5分钟后", "10分钟后"),
    "delivery_time_list" to options("送达前30分钟", "送达前45分钟", "送达前60分钟", "送达前90分钟"),
    "delivery_select_list" to options("1分钟", "3分钟", "5分钟", "10分钟", "15分钟"),
    "tips_time_list" to options("3分钟", "5分钟", "10分钟", "15分钟"),
    "tips_money_list" to options("1元", "2元", "3元", "5元", "8元"),
    "print_time_list" to options("下单后30分钟", "下单后40分钟", "下单后50分钟", "下单后60分钟"),
)

/** The business's settings state; a fresh business starts with dada and 美团跑腿 bound on its first shop, 蜂鸟配送 on its second. */
fun Backend.settingState(b: Business): SettingState = b.keep("settings") {
    SettingState().apply {
        val shops = shopsOf(b)
        shops.getOrNull(0)?.let { bindings[it.id] = linkedMapOf("dada" to "DD" + it.id, "mtpt" to "1") }
        shops.getOrNull(1)?.let { bindings[it.id] = linkedMapOf("fnpt" to "FN" + it.id) }
    }
}

/** The channels bound for [shopId] with their accounts (setg -> account), as the list shows them. */
fun Backend.bindings(b: Business, shopId: String): Map<String, String> = settingState(b).bindings[shopId].orEmpty()

/** The SMS code the UU account owner of [phone] received, or null. */
fun Backend.uuSmsCode(b: Business, phone: String): String? = settingState(b).uu.codes[phone]

/** The text of the UU image captcha last shown to [b], or null when none is waiting. */
fun Backend.uuCaptcha(b: Business): String? = settingState(b).uu.captcha

/**
 * Finishes the authorisation a delivery company's page [url] (from getdadaOauthUrl / getSsOauthUrl / getFnptUrl)
 * asked for, as the shop owner would on that page; returns false for an unknown or used link. Fetching the URL
 * with GET does the same.
 */
fun Backend.authorizeChannel(url: String): Boolean = synchronized(this) {
    val state = url.toHttpUrlOrNull()?.queryParameter("state") ?: return false
    completeAuth(state) != null
}

private fun Backend.completeAuth(state: String): DeliveryChannel? {
    for (b in businesses) {
        val st = settingState(b)
        val p = st.pendingAuth.remove(state) ?: continue
        bind(b, p.shopId, p.setg, p.setg.take(2).uppercase() + Random.nextInt(100000, 999999))
        return deliveryChannels.first { it.setg == p.setg }
    }
    return null
}

private fun Backend.bind(b: Business, shopId: String, setg: String, account: String) {
    settingState(b).bindings.getOrPut(shopId) { LinkedHashMap() }[setg] = account
}

private fun Backend.unbind(b: Business, shopId: String, setg: String) {
    val st = settingState(b)
    if (st.bindings[shopId]?.remove(setg) == null) throw Fail("该门店未绑定" + deliveryChannels.first { it.setg == setg }.name)
    st.deliverySelect[shopId]?.let { list -> st.deliverySelect[shopId] = list - setg }
}

/**
 * The shop a request names by shop_id; without one, the [shown] shop (by default the one setting/list last
 * showed: the delivery manager's binds and reloads name none), else the first shop.
 */
fun Backend.shopOf(r: Req, shown: String? = settingState(r.me).listedShop): OrderShop {
    val shops = shopsOf(r.me)
    val id = r.str("shop_id")
    if (id.isEmpty()) return shops.firstOrNull { it.id == shown } ?: shops.firstOrNull() ?: throw Fail("请先添加门店")
    return shops.firstOrNull { it.id == id } ?: throw Fail("门店不存在")
}

/** A shop as the app's ShopMenuEntry. */
fun shopMenu(s: OrderShop, selected: Boolean = false) = mapOf(
    "shop_name" to s.name, "shop_id" to s.id, "shop_type" to s.type, "type" to s.type, "is_select" to if (selected) 1 else 0,
)

fun Backend.channelLogo(setg: String) = mediaUrl("media/logo/$setg.png")

private fun phoneOk(p: String) = p.length == 11 && p.all { it.isDigit() } && p[0] == '1'

private fun flag(r: Req, key: String): Int = when (r.str(key)) {
    "1" -> 1; "0" -> 0; else -> throw Fail("参数错误")
}

// ---------------------------------------------------------------- GET pages: the UU captcha image, the companies' authorisation pages

/** A URL on this backend answered to GET (Backend.dispatch hands GETs to settingPage). */
private fun Backend.getUrl(path: String): String = url() + path

/** What a GET of a captcha/ or oauth/ path answers. */
internal fun Backend.settingPage(path: String, url: HttpUrl): MockResponse? = when {
    path.startsWith("captcha/uu/") -> {
        val (id, nonce) = path.removePrefix("captcha/uu/").removeSuffix(".png").split("-", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        val uu = businesses.firstOrNull { it.id.toString() == id }?.let { settingState(it).uu }
        val text = uu?.captcha?.takeIf { uu.captchaNonce == nonce }
        if (text == null) MockResponse().setResponseCode(404)
        else MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(captchaPng(text)))
    }
    path.startsWith("oauth/") -> {
        val ch = url.queryParameter("state")?.let { completeAuth(it) }
        val text = if (ch != null) "${ch.name}授权成功，请返回应用" else "授权链接已失效"
        MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$text</title></head><body><h1>$text</h1></body></html>")
    }
    else -> null
}

/** The 3x5 dot patterns of the digits 0-9, row by row. */
private val digitDots = listOf(
    "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
    "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111",
)

/** A small PNG showing [text] (digits) in blocky dots on a light background with a few noise dots. */
fun captchaPng(text: String): ByteArray {
    val s = 6
    val w = 6 + text.length * 4 * s
    val h = 7 * s
    val rnd = Random(text.hashCode())
    val noise = HashSet<Int>().apply { repeat(w * h / 25) { add(rnd.nextInt(w * h)) } }
    return png(w, h) { x, y ->
        val i = (x - 6) / (4 * s)
        val cx = ((x - 6) % (4 * s)) / s
        val cy = y / s - 1
        val d = text.getOrNull(i)?.digitToIntOrNull()
        when {
            x >= 6 && d != null && cx < 3 && cy in 0..4 && digitDots[d][cy * 3 + cx] == '1' -> 0x1E3A8A
            y * w + x in noise -> 0x9CA3AF
            else -> 0xF1F5F9
        }
    }
}


// ---------------------------------------------------------------- replies

private fun Backend.bindRow(c: DeliveryChannel, shop: OrderShop, accounts: Map<String, String>) = mapOf(
    "notice" to c.notice, "name" to c.name, "img" to channelLogo(c.setg), "setg" to c.setg,
    "is_openmtpt" to if (c.setg in accounts) 1 else 0,
    // SF keeps its own shop id (prefilled for editing); the others are addressed by this shop's id.
    "shopid" to if (c.setg == "sf") accounts["sf"].orEmpty() else shop.id,
    "is_fnzb" to if ("fnzb" in accounts) 1 else 0,
    "phone" to c.phone,
)

private fun Backend.settingEntry(b: Business): Map<String, Any?> {
    val st = settingState(b)
    val m = LinkedHashMap<String, Any?>(st.values)
    m["excep_print"] = st.exception["excep_print"]
    m["delivery_select_auto"] = if (st.values["auto_bottom"] == 0) 0 else 1 // the settings centre's 抖递 status
    m["delivery_select"] = shopsOf(b).map { shop ->
        val chosen = st.deliverySelect[shop.id].orEmpty()
        mapOf("shop_name" to shop.name, "shop_id" to shop.id, "list" to bindings(b, shop.id).keys.map { setg ->
            val c = deliveryChannels.first { it.setg == setg }
            mapOf("name" to c.name, "setg" to c.setg, "img" to channelLogo(c.setg), "is_select" to if (setg in chosen) 1 else 0)
        })
    }
    m["set_delivery_select"] = if (st.deliverySelect.values.any { it.isNotEmpty() }) "已设置" else "未设置"
    return m
}

/** Reads a delivery_select JSON array into shop id -> chosen setgs, refusing unknown shops and unbound deliveryChannels. */
private fun Backend.readDeliverySelect(b: Business, text: String): Map<String, List<String>> {
    val chosen = HashMap<String, List<String>>()
    val rows = try {
        JsonParser.parseString(text).asJsonArray.map { e ->
            val o = e.asJsonObject
            o.get("shop_id").asString to (o.get("delivery_select")?.takeIf { !it.isJsonNull }?.asString ?: "")
        }
    } catch (e: Exception) { throw Fail("配送方式选择不正确") }
    for ((shopId, list) in rows) {
        if (shopsOf(b).none { it.id == shopId }) throw Fail("门店不存在")
        val setgs = list.split(",").map { it.trim() }.filter { it.isNotEmpty() }.distinct()
        for (s in setgs) if (s !in bindings(b, shopId)) throw Fail((deliveryChannels.firstOrNull { it.setg == s }?.name ?: s) + "未绑定，不能选择")
        chosen[shopId] = setgs
    }
    return chosen
}

fun Backend.settingRoutes() {
    // ------------------------------------------------------------ delivery-company bindings
    route("setting/list") { r ->
        val shop = shopOf(r)
        settingState(r.me).listedShop = shop.id
        val accounts = bindings(r.me, shop.id)
        val rows = deliveryChannels.map { bindRow(it, shop, accounts) }
        mapOf(
            "shop_list" to shopsOf(r.me).map { shopMenu(it, it.id == shop.id) },
            "binding_list" to rows.filter { it["is_openmtpt"] == 1 },
            "list" to rows.filter { it["is_openmtpt"] == 0 },
        )
    }
    for ((setg, start, stop) in listOf(
        Triple("dada", "business/getdadaOauthUrl", "business/unDada"),
        Triple("ss", "business/getSsOauthUrl", "business/unSs"),
        Triple("fnpt", "business/getFnptUrl", "business/unFnpt"),
    )) {
        route(start) { r ->
            val shop = shopOf(r)
            val state = "s" + r.me.id + "x" + Random.nextLong(100_000_000L, 999_999_999L)
            settingState(r.me).pendingAuth[state] = PendingAuth(shop.id, setg)
            getUrl("oauth/$setg?state=$state")
        }
        route(stop) { r -> unbind(r.me, shopOf(r).id, setg); null }
    }
    route("delivery/dadakatore") { r ->
        val shop = shopOf(r)
        r.need("shop_code", "商户编码不能为空")
        val no = r.need("shop_no", "门店编号不能为空")
        val phone = r.need("phone", "注册手机号不能为空")
        if (!phoneOk(phone)) throw Fail("手机号格式不正确")
        bind(r.me, shop.id, "dada", no)
        null
    }
    route("delivery/fnzb") { r ->
        val shop = shopOf(r)
        if (flag(r, "is_fnzb") == 1) bind(r.me, shop.id, "fnzb", "1") else unbind(r.me, shop.id, "fnzb")
        null
    }
    route("setting/bindingmtpt") { r ->
        val shop = shopOf(r)
        if (flag(r, "is_openmtpt") == 1) bind(r.me, shop.id, "mtpt", "1") else unbind(r.me, shop.id, "mtpt")
        null
    }
    route("setting/bindingsf") { r ->
        val shop = shopOf(r)
        val sf = r.need("sf_shopid", "请输入顺丰店铺ID").trim()
        if (sf == "0") unbind(r.me, shop.id, "sf")
        else {
            if (!sf.all { it.isLetterOrDigit() }) throw Fail("顺丰店铺ID不正确")
            bind(r.me, shop.id, "sf", sf)
        }
        null
    }
    route("delivery/sftoreBinding") { r ->
        val shop = shopOf(r)
        if ("sf" in bindings(r.me, shop.id)) throw Fail("该门店已绑定顺丰同城")
        val sf = "SF" + shop.id + Random.nextInt(1000, 9999)
        bind(r.me, shop.id, "sf", sf)
        "已创建顺丰同城店铺，店铺ID：$sf"
    }
    route("delivery/bindinguusendmsg") { r ->
        val phone = r.need("user_mobile", "请输入手机号")
        if (!phoneOk(phone)) throw Fail("手机号格式不正确")
        val uu = settingState(r.me).uu
        // From the second SMS on, UU asks for the image captcha first: the reply's data is its image URL.
        if (uu.sent > 0) {
            val img = r.str("img_code")
            val captcha = uu.captcha
            if (img.isEmpty() || captcha == null) {
                uu.captcha = Random.nextInt(1000, 9999).toString()
                uu.captchaNonce = Random.nextInt(100000, 999999).toString()
                return@route getUrl("captcha/uu/${r.me.id}-${uu.captchaNonce}.png")
            }
            if (img.trim() != captcha) throw Fail("图形验证码错误")
            uu.captcha = null
        }
        uu.sent++
        uu.codes[phone] = Random.nextInt(100000, 999999).toString()
        ""
    }
    route("delivery/bindinguu") { r ->
        val shop = shopOf(r)
        when (r.str("type")) {
            "1" -> {
                val phone = r.need("user_mobile", "请输入手机号")
                val code = r.need("validate_code", "请输入验证码")
                val uu = settingState(r.me).uu
                if (uu.codes[phone] != code) throw Fail("验证码错误")
                uu.codes.remove(phone)
                bind(r.me, shop.id, "uu", phone)
            }
            "2", "0" -> unbind(r.me, shop.id, "uu")
            else -> throw Fail("参数错误")
        }
        ""
    }
    route("mixed/addMixed") { r ->
        val setg = r.need("setg", "请选择配送方式")
        if (setg != "mix" && setg != "mix_fn") throw Fail("配送方式不存在")
        val shop = shopOf(r)
        if (setg in bindings(r.me, shop.id)) throw Fail("该门店已开通" + deliveryChannels.first { it.setg == setg }.name)
        bind(r.me, shop.id, setg, "1")
        null
    }

    // ------------------------------------------------------------ function settings
    route("setting/index") { r ->
        val st = settingState(r.me)
        when (r.str("post").ifEmpty { "0" }) {
            "0" -> {}
            "1" -> {
                var select: Map<String, List<String>>? = null
                for ((k, v) in r.fields) when (k) {
                    in settingIntKeys -> {
                        val n = v.trim().toIntOrNull() ?: throw Fail("参数错误")
                        if (n !in 0..(if (k == "auto_bottom") 2 else 1)) throw Fail("参数错误")
                    }
                    in settingTextKeys -> if (v.isEmpty() && k != "def_note") throw Fail("请选择设置项")
                    "delivery_select" -> select = readDeliverySelect(r.me, v)
                }
                for ((k, v) in r.fields) when (k) {
                    "excep_print" -> st.exception[k] = v.trim().toInt()
                    in settingIntKeys -> st.values[k] = v.trim().toInt()
                    in settingTextKeys -> st.values[k] = v
                }
                select?.let { st.deliverySelect.putAll(it) }
                // The three price rules are one choice: turning one on turns the others off.
                val prices = listOf("auto_optimal_price", "min_price_two", "min_price_three")
                prices.firstOrNull { r.str(it).trim() == "1" }?.let { on -> prices.forEach { st.values[it] = if (it == on) 1 else 0 } }
            }
            else -> throw Fail("参数错误")
        }
        settingEntry(r.me)
    }
    route("setting/times") { settingOptions }
    route("setting/exceptionPrint") { r ->
        val st = settingState(r.me)
        when (r.str("post").ifEmpty { "0" }) {
            "0" -> {}
            "1" -> {
                for ((k, v) in r.fields) when (k) {
                    in exceptionIntKeys -> if (v.trim() != "0" && v.trim() != "1") throw Fail("参数错误")
                    in exceptionTimeKeys -> if (v.trim().toIntOrNull()?.takeIf { it in 0..120 } == null) throw Fail("时间设置不正确")
                    "print_ids" -> {
                        val printers = printState(r.me).printers
                        v.split(",").map { it.trim() }.filter { it.isNotEmpty() }.forEach { id ->
                            if (printers.none { it.id == id }) throw Fail("打印机不存在")
                        }
                    }
                }
                for ((k, v) in r.fields) when (k) {
                    in exceptionIntKeys -> st.exception[k] = v.trim().toInt()
                    in exceptionTimeKeys -> st.exception[k] = v.trim().toInt().toString()
                    "print_ids" -> st.exception[k] = v.split(",").map { it.trim() }.filter { it.isNotEmpty() }.distinct().joinToString(",")
                }
            }
            else -> throw Fail("参数错误")
        }
        LinkedHashMap(st.exception)
    }
    route("setting/deliveryfilter") { r ->
        val st = settingState(r.me)
        when (r.str("post").ifEmpty { "0" }) {
            "0" -> {}
            "1" -> {
                val text = r.str("delivery_filter").trim()
                if (text.length > 500) throw Fail("名单内容过长")
                st.deliveryFilter = text
                st.values["auto_white"] = if (text.isEmpty()) 0 else 1
            }
            else -> throw Fail("参数错误")
        }
        mapOf("delivery_filter" to st.deliveryFilter)
    }

    printRoutes()
    statsRoutes()
}

/** Drops a deleted printer from the exception prints' printer choice. */
fun Backend.forgetPrinter(b: Business, id: String) {
    val ex = settingState(b).exception
    ex["print_ids"] = (ex["print_ids"] as String).split(",").filter { it.isNotEmpty() && it != id }.joinToString(",")
}
