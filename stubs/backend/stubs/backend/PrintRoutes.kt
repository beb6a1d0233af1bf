// Stand-in backend, printing area: cloud printers, auto-print switches, the ticket's delivery time, goods bound to printers or pinned on tickets (J79-J85, goods/index for J77).
package stubs.backend

import com.google.gson.JsonParser

/** A cloud-printer make the app can add; [isKey] 1 means the printer also needs its key. */
class PrinterBrand(val id: String, val key: String, val name: String, val isKey: Int, val steps: List<String>, val tip: String)

val printerBrands = listOf(
    PrinterBrand("1", "feie", "飞鹅云打印机", 1, listOf("1. 打印机接通电源并连接网络", "2. 扫描打印机底部标签上的二维码，或手动输入终端编号(SN)和密钥(KEY)"), "请扫描打印机底部标签上的二维码"),
    PrinterBrand("2", "yilianyun", "易联云打印机", 1, listOf("1. 打印机接通电源并连接网络", "2. 扫描打印机上的二维码，或手动输入终端号和终端密钥"), "请扫描打印机上的二维码"),
    PrinterBrand("3", "xinye", "芯烨云打印机", 0, listOf("1. 打印机接通电源并连接网络", "2. 扫描打印机底部的二维码，或手动输入打印机编号(SN)"), "请扫描打印机底部的二维码"),
    PrinterBrand("4", "s365", "365云打印机", 0, listOf("1. 打印机接通电源并连接网络", "2. 手动输入打印机编号"), "请扫描打印机上的二维码"),
)

private val printWidths = listOf("58" to "58mm", "80" to "80mm")
private val printTemps = listOf("1" to "顾客联", "2" to "商家联", "3" to "后厨联")

/** One added printer. [shops] empty means all shops. status: 1 online, 2 offline, 3 out of paper. */
class Printer(val id: String, val brand: PrinterBrand) {
    var sn = ""
    var key = ""
    var name = ""
    var num = "1"
    var mtPrint = 1
    var ebePrint = 1
    var width = "58"
    var temps = listOf("1")
    var voice = 1
    var shops = listOf<String>()
    var status = 1
}

class GoodsCategory(val id: String, val name: String)
class GoodsItem(val sku: String, val categoryId: String, val name: String, val img: String)

/** One business's printing state. */
class PrintState {
    val printers = mutableListOf<Printer>()
    var seq = 1000
    var autoPrint = 1
    var autoOrder = 0
    var deliveryTime = "下单后40分钟"
    val categories = mutableListOf<GoodsCategory>()
    /** The menu as synced from the takeaway platforms. */
    val goods = mutableListOf<GoodsItem>()
    /** Goods on the platforms that the next goods/goodSyn brings in. */
    val unsynced = mutableListOf<GoodsItem>()
    val unsyncedCategories = mutableListOf<GoodsCategory>()
    var skuSeq = 0
    /** "type|print_id|shop_id" -> the chosen sku ids (type 1 kitchen split per printer, type 2 pinned on tickets). */
    val goodsChoice = HashMap<String, MutableSet<String>>()
}

private fun seedGoods(st: PrintState) {
    val menu = linkedMapOf(
        "招牌推荐" to listOf("黄焖鸡米饭", "招牌炒饭", "红烧牛肉饭"),
        "主食" to listOf("牛肉拉面", "番茄鸡蛋面", "酸辣粉", "扬州炒饭", "蛋炒饭", "鱼香肉丝饭", "宫保鸡丁饭", "麻婆豆腐饭",
            "卤肉饭", "咖喱鸡饭", "香菇滑鸡饭", "叉烧饭"),
        "小吃" to listOf("卤蛋", "春卷", "炸鸡翅"),
        "饮品" to listOf("可乐", "雪碧", "酸梅汤", "柠檬茶"),
    )
    menu.entries.forEachIndexed { i, (cat, names) ->
        val c = GoodsCategory("c${i + 1}", cat)
        st.categories += c
        names.forEach { st.goods += GoodsItem("sku${++st.skuSeq}", c.id, it, "") }
    }
}

fun Backend.printState(b: Business): PrintState = b.keep("print") { PrintState().also { seedGoods(it) } }

/** The printers added for [b]. */
fun Backend.printers(b: Business): List<Printer> = printState(b).printers

/** The cloud printer [id] reports a new [status] (1 online, 2 offline, 3 out of paper). */
fun Backend.setPrinterStatus(b: Business, id: String, status: Int) = synchronized(this) {
    (printState(b).printers.firstOrNull { it.id == id } ?: throw IllegalArgumentException("no printer $id")).status = status
}

/** A dish is put on the takeaway platforms' menu in [category]; the app sees it after 同步 (goods/goodSyn). */
fun Backend.addPlatformGoods(b: Business, category: String, name: String): String = synchronized(this) {
    val st = printState(b)
    val c = (st.categories + st.unsyncedCategories).firstOrNull { it.name == category }
        ?: GoodsCategory("c${st.categories.size + st.unsyncedCategories.size + 1}", category).also { st.unsyncedCategories += it }
    val item = GoodsItem("sku${++st.skuSeq}", c.id, name, "")
    st.unsynced += item
    item.sku
}

/** The sku ids chosen for a goods-print [type] (1 kitchen split, 2 pinned), printer and shop. */
fun Backend.printGoods(b: Business, type: Int, printId: String, shopId: String): Set<String> =
    printState(b).goodsChoice["$type|$printId|$shopId"].orEmpty()

// ---------------------------------------------------------------- replies

private fun Backend.printEntry(p: Printer) = mapOf(
    "id" to p.id, "name" to p.name, "key" to p.brand.key, "img" to mediaUrl("media/printer/${p.brand.key}.png"), "status" to p.status,
)

private fun Backend.printSetting(st: PrintState) = mapOf(
    "list" to st.printers.map { printEntry(it) }, "auto_print" to st.autoPrint, "auto_order" to st.autoOrder,
)

private fun selects(all: List<Pair<String, String>>, chosen: Collection<String>?) =
    all.filter { chosen == null || it.first in chosen }.map { mapOf("id" to it.first, "name" to it.second, "isSelect" to (chosen != null)) }

private fun Backend.printEdit(b: Business, p: Printer) = mapOf(
    "type_name" to p.brand.name, "printer_sn" to p.sn, "printer_key" to p.key, "printer_name" to p.name, "type" to p.brand.key,
    "num" to p.num, "mt_print" to p.mtPrint, "ebe_print" to p.ebePrint, "is_key" to p.brand.isKey,
    // Only the chosen width and templates: the form marks every row it gets as chosen.
    "print_width_select" to selects(printWidths, listOf(p.width)),
    "print_temp_select" to selects(printTemps, p.temps),
    "print_voice" to p.voice,
    "shop_ids" to shopsOf(b).map { shopMenu(it, it.id in p.shops) },
    "key" to p.brand.key,
)

private fun Backend.printerOf(r: Req): Printer {
    val id = r.need("id", "打印机不存在")
    return printState(r.me).printers.firstOrNull { it.id == id } ?: throw Fail("打印机不存在")
}

/** Fills [p] from an add/edit form. */
private fun Backend.readPrinterForm(r: Req, p: Printer, st: PrintState) {
    val sn = r.str("printer_sn").trim()
    if (sn.isEmpty()) throw Fail("请输入打印机终端编号")
    if (!sn.all { it.isLetterOrDigit() || it == '-' }) throw Fail("打印机终端编号不正确")
    if (st.printers.any { it !== p && it.sn == sn }) throw Fail("该打印机已添加")
    val key = r.str("printer_key").trim()
    if (p.brand.isKey == 1 && key.isEmpty()) throw Fail("请输入打印机密钥")
    val num = r.str("num").trim().takeWhile { it.isDigit() }.ifEmpty { p.num }
    if (num.toIntOrNull() !in 1..6) throw Fail("打印联数为1-6联")
    val flags = listOf("mt_print" to p.mtPrint, "ebe_print" to p.ebePrint, "print_voice" to p.voice).map { (k, now) ->
        when (r.str(k).trim()) { "" -> now; "1" -> 1; "0" -> 0; else -> throw Fail("参数错误") }
    }
    val width = r.str("print_width").trim().ifEmpty { p.width }
    if (printWidths.none { it.first == width }) throw Fail("打印纸宽度不正确")
    val temps = r.str("print_temp").split(",").map { it.trim() }.filter { it.isNotEmpty() }.distinct().ifEmpty { p.temps }
    if (temps.any { t -> printTemps.none { it.first == t } }) throw Fail("打印模板不正确")
    val shopIds = r.str("shop_ids").trim().let { text ->
        if (text.isEmpty()) emptyList() else try {
            JsonParser.parseString(text).asJsonArray.map { it.asJsonObject.get("shop_id").asString }.distinct()
        } catch (e: Exception) { throw Fail("门店选择不正确") }
    }
    if (shopIds.any { id -> shopsOf(r.me).none { it.id == id } }) throw Fail("门店不存在")
    p.sn = sn
    p.key = key
    p.name = r.str("printer_name").trim().ifEmpty { p.brand.name.removeSuffix("打印机") + sn.takeLast(4) }
    p.num = num
    p.mtPrint = flags[0]; p.ebePrint = flags[1]; p.voice = flags[2]
    p.width = width
    p.temps = temps
    p.shops = shopIds
}

private fun goodsType(r: Req, required: Boolean): Int? = when (r.str("type").trim()) {
    "1" -> 1; "2" -> 2
    "", "0" -> if (required) throw Fail("打印类型不正确") else null
    else -> throw Fail("打印类型不正确")
}

/** The printer a goods request names by print_id (null when none is named). */
private fun Backend.goodsPrinter(r: Req): Printer? {
    val id = r.str("print_id").trim()
    if (id.isEmpty()) return null
    return printState(r.me).printers.firstOrNull { it.id == id } ?: throw Fail("打印机不存在")
}

private fun choiceKey(type: Int, printer: Printer?, shop: OrderShop) = "$type|${printer?.id.orEmpty()}|${shop.id}"

/** goods/index, goods/printSelect and goods/goodSyn: the categories with how many goods are chosen, the printers, the shops. */
private fun Backend.goodsIndex(r: Req): Map<String, Any?> {
    val st = printState(r.me)
    val type = goodsType(r, false)
    val printer = goodsPrinter(r)
    val shop = shopOf(r, shown = null)
    val chosen = type?.let { st.goodsChoice[choiceKey(it, printer, shop)] }.orEmpty()
    return mapOf(
        "catlist" to st.categories.map { c ->
            mapOf("id" to c.id, "type_id" to c.id, "type_name" to c.name,
                "num" to st.goods.count { it.categoryId == c.id && it.sku in chosen })
        },
        "printer" to st.printers.map { mapOf("print_id" to it.id, "print_name" to it.name, "sn" to it.sn) },
        "shop_list" to shopsOf(r.me).map { shopMenu(it, r.str("shop_id").isNotEmpty() && it.id == shop.id) },
    )
}

fun Backend.printRoutes() {
    route("setting/autoprint") { r ->
        val st = printState(r.me)
        when (r.str("post").ifEmpty { "0" }) {
            "0" -> {}
            "1" -> {
                val print = r.fields["auto_print"]?.let { flagOf(it) }
                val order = r.fields["auto_order"]?.let { flagOf(it) }
                print?.let { st.autoPrint = it }
                order?.let { st.autoOrder = it }
            }
            else -> throw Fail("参数错误")
        }
        printSetting(st)
    }
    route("setting/printDeliveryTime") { r ->
        val st = printState(r.me)
        if (r.str("is_post") == "1") st.deliveryTime = r.need("delivery_time", "请选择预计送达时间").trim()
        st.deliveryTime
    }
    route("setting/printlist") {
        printerBrands.map { br ->
            mapOf("id" to br.id, "name" to br.name, "key" to br.key, "img" to mediaUrl("media/printer/${br.key}.png"), "status" to 0,
                "extend" to mapOf("title" to "添加" + br.name, "content" to br.steps, "but" to listOf("手动输入", "开始扫码"),
                    "scanning_tip" to br.tip, "is_key" to br.isKey))
        }
    }
    route("setting/getprintTemp") {
        mapOf("printWidthList" to selects(printWidths, null), "printTempList" to selects(printTemps, null))
    }
    route("setting/printAdd") { r ->
        val st = printState(r.me)
        val type = r.need("type", "请选择打印机类型")
        val brand = printerBrands.firstOrNull { it.key == type || it.id == type } ?: throw Fail("打印机类型不存在")
        val p = Printer((st.seq + 1).toString(), brand)
        readPrinterForm(r, p, st)
        st.seq++
        st.printers += p
        null
    }
    route("setting/printEdit") { r ->
        val p = printerOf(r)
        when (r.str("post").ifEmpty { "0" }) {
            "0" -> {}
            "1" -> readPrinterForm(r, p, printState(r.me))
            else -> throw Fail("参数错误")
        }
        printEdit(r.me, p)
    }
    route("setting/printDel") { r ->
        val st = printState(r.me)
        val p = printerOf(r)
        st.printers -= p
        st.goodsChoice.keys.removeAll { it.split("|")[1] == p.id }
        forgetPrinter(r.me, p.id)
        null
    }

    // ------------------------------------------------------------ goods on tickets
    route("goods/index") { r -> goodsIndex(r) }
    route("goods/printSelect") { r -> goodsIndex(r) }
    route("goods/goodSyn") { r ->
        val st = printState(r.me)
        st.categories += st.unsyncedCategories
        st.goods += st.unsynced
        st.unsyncedCategories.clear()
        st.unsynced.clear()
        goodsIndex(r)
    }
    route("goods/goods") { r ->
        val st = printState(r.me)
        val type = goodsType(r, false) ?: 1
        val printer = goodsPrinter(r)
        val shop = shopOf(r, shown = null)
        val typeId = r.str("type_id").trim()
        val cat = st.categories.firstOrNull { if (typeId.isNotEmpty()) it.id == typeId else it.name == r.str("type_name") }
            ?: throw Fail("商品分类不存在")
        val page = maxOf(1, r.int("page_no", 1))
        val chosen = st.goodsChoice[choiceKey(type, printer, shop)].orEmpty()
        mapOf(
            "list" to st.goods.filter { it.categoryId == cat.id }.drop((page - 1) * 10).take(10).map {
                mapOf("img_url" to mediaUrl("media/goods/${it.sku}.png"), "goods_name" to it.name,
                    "select" to if (it.sku in chosen) 1 else 0, "sku_id" to it.sku)
            },
            "select_sku_id" to chosen.toList(),
        )
    }
    route("goods/save") { r ->
        val st = printState(r.me)
        val type = goodsType(r, true)!!
        val printer = goodsPrinter(r)
        if (type == 1 && printer == null) throw Fail("请选择打印机")
        val shop = shopOf(r, shown = null)
        val skus = r.str("sku_ids").split(",").map { it.trim() }.filter { it.isNotEmpty() }.toSet()
        if (skus.any { s -> st.goods.none { it.sku == s } }) throw Fail("商品不存在")
        st.goodsChoice[choiceKey(type, printer, shop)] = skus.toMutableSet()
        // A success whose message the app shows (the reply carries no data).
        throw Fail("保存成功", 0)
    }
}

private fun flagOf(v: String): Int = when (v.trim()) { "1" -> 1; "0" -> 0; else -> throw Fail("参数错误") }
