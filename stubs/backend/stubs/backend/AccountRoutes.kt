// Stand-in backend, account area: SMS codes, log-in, registration and its pickers, config, log-out (J01-J15).
package stubs.backend

import kotlin.random.Random

/** Regions as the registration picker walks them: id "0" lists provinces, then each id its children. */
private val regions = mapOf(
    "0" to listOf("11" to "北京市", "44" to "广东省"),
    "11" to listOf("1101" to "北京市"),
    "1101" to listOf("110101" to "东城区", "110105" to "朝阳区"),
    "44" to listOf("4401" to "广州市", "4403" to "深圳市"),
    "4401" to listOf("440104" to "越秀区", "440106" to "天河区"),
    "4403" to listOf("440303" to "罗湖区", "440305" to "南山区"),
)

private val categories = listOf(
    mapOf("id" to "1", "name" to "餐饮", "list" to listOf(mapOf("id" to "11", "name" to "快餐"), mapOf("id" to "12", "name" to "饮品"))),
    mapOf("id" to "2", "name" to "零售", "list" to listOf(mapOf("id" to "21", "name" to "便利店"), mapOf("id" to "22", "name" to "生鲜"))),
)

/** Creates a registered business directly (a shop that signed up earlier) and returns it. */
fun Backend.addBusiness(phone: String, name: String): Business =
    Business(businesses.size + 1, phone, name).also { businesses += it }

/** Logs [business] in as the app would after entering its SMS code; returns the token. */
fun Backend.logIn(business: Business): String {
    business.token = "t" + business.id + "-" + Random.nextLong(1_000_000_000L, 9_999_999_999L)
    return business.token
}

/** The SMS code last sent to [phone] for [type] (0 log-in, 1 registration), as the phone owner reads it. */
fun Backend.smsCode(phone: String, type: Int = 0): String? = smsCodes["$type:$phone"]

private fun Backend.checkCode(type: Int, phone: String, code: String) {
    if (code.isEmpty() || smsCodes["$type:$phone"] != code) throw Fail("验证码错误")
    smsCodes.remove("$type:$phone")
}

fun Backend.userInfo(b: Business) = mapOf(
    "token" to b.token, "uid" to b.id.toString(), "business_id" to b.id.toString(), "business_name" to b.name,
    "wallet_money" to b.walletMoney, "avatar" to "", "phone" to b.phone, "username" to b.phone,
)

fun Backend.accountRoutes() {
    route("account/sendvcode", public = true) { r ->
        val phone = r.need("phone", "请输入手机号")
        if (phone.length != 11 || !phone.all { it.isDigit() }) throw Fail("手机号格式不正确")
        val type = r.int("type")
        if (type == 0 && business(phone) == null) throw Fail("该手机号未注册")
        if (type == 1 && business(phone) != null) throw Fail("该手机号已注册")
        smsCodes["$type:$phone"] = Random.nextInt(100000, 999999).toString()
        null
    }
    route("account/onlogin", public = true) { r ->
        val phone = r.need("username", "请输入手机号")
        val b = business(phone) ?: throw Fail("该手机号未注册")
        checkCode(0, phone, r.str("vcode"))
        logIn(b)
        userInfo(b)
    }
    route("account/registerInfo", public = true) {
        mapOf("title" to "商家入驻|填写信息后即可开通配送服务", "category" to categories,
            "customer" to mapOf("msg" to "联系客服|扫码添加客服微信", "qr_code" to url() + "static/qr.png"))
    }
    route("account/regions", public = true) { r ->
        val parent = r.str("id").ifEmpty { "0" }
        // The picker walks by code and the level flags (AddressPickerDialog reads code, isProvince, isCity).
        (regions[parent] ?: throw Fail("地区不存在")).map { (id, name) ->
            mapOf("id" to id, "name" to name, "code" to id, "isProvince" to (parent == "0"),
                "isCity" to (regions["0"]!!.any { it.first == parent }))
        }
    }
    route("account/register", public = true) { r ->
        val name = r.need("business_name", "请输入店铺名称")
        val phone = r.need("phone", "请输入手机号")
        checkCode(1, phone, r.str("code"))
        val area = listOf(r.str("pro_id"), r.str("city_id"), r.str("area_id"))
        if (area.any { it.isEmpty() } || regions[area[0]]?.any { it.first == area[1] } != true ||
            regions[area[1]]?.any { it.first == area[2] } != true) throw Fail("请选择店铺地址")
        if (r.str("business_category").isEmpty()) throw Fail("请选择经营品类")
        addBusiness(phone, name).apply { regionIds = area; category = r.str("business_category") }
        null
    }
    route("config/index") { r -> mapOf("statistics_url" to statisticsUrlOf(r.business), "is_socket" to (r.business?.extra?.get("is_socket") ?: "1")) }
    route("account/logout") { r -> r.me.token = ""; null }
}
