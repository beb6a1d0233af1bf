/*
 * Drives the printer settings screens under Robolectric against a backend whose print state the
 * tests seed and read. It covers the overview of printers, switches and printed delivery time,
 * adding printers by scanning or typing their codes, editing and deleting them, and binding or
 * pinning goods per printer and shop. The helpers chain screens: scanner opens the type list in
 * add mode and confirms its dialog into the scanner, typedForm continues from there to the empty
 * form, and choose ticks rows of a list dialog. Started intents are followed with next. Where two
 * replies race, the waits combine the view model's loading flag with a quiet backend.
 */
package com.zenrarel.delivery

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.delivery.adapter.ValueAdapter2
import app.ui.listener.SelectItemDialog
import app.ui.listener.TwoButtonDialog
import app.ui.listener.ValueListFragment2
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.zenrarel.delivery.ui.user.BindingPrintGoodsActivity
import com.zenrarel.delivery.ui.user.ScanHomeActivity
import com.zenrarel.delivery.ui.user.print.EditPrintActivity
import com.zenrarel.delivery.ui.user.print.PrintListActivity
import com.zenrarel.delivery.ui.user.print.PrintSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Business
import stubs.backend.addPlatformGoods
import stubs.backend.Printer
import stubs.backend.printGoods
import stubs.backend.printState
import stubs.backend.printerBrands
import stubs.backend.printers
import stubs.backend.shopsOf

/** Print settings, cloud printers and goods bound to printers (J79-J85). */
class PrintTest : AppTest() {

    /**
     * Runs posted main-thread work, so dialogs and fragment transactions started by a tap exist
     * before they are looked up.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Switches are image views whose on state is the selected flag.
     */
    private fun selected(a: Activity, id: Int) = a.findViewById<ImageView>(id).isSelected

    /** A printer the shop added earlier. */
    private fun printer(b: Business, id: String, name: String) =
        Printer(id, printerBrands[0]).apply { this.name = name; sn = "SN$id"; key = "K$id" }.also { backend.printState(b).printers += it }

    /** The scanner for printer type [pos] of the types list (opened as the overview's add row opens it). */
    private fun scanner(pos: Int): ScanHomeActivity {
        // isAdd set to true opens the type list in add mode. The list loads asynchronously, hence
        // the wait.
        val list = open(PrintListActivity::class.java, Intent(app, PrintListActivity::class.java).putExtra("isAdd", true))
        waitFor { list.adapter.data.isNotEmpty() }
        // Tapping a type shows a two-button dialog, and its right button leads on to the scanner.
        row(list.findViewById(R.id.rv_bind), pos).tap()
        (ShadowDialog.getLatestDialog() as TwoButtonDialog).rightTv.tap()
        return next(list, ScanHomeActivity::class.java)
    }

    /** The add form of printer type [pos], reached by typing the code (img_add on the scanner). */
    private fun typedForm(pos: Int): EditPrintActivity {
        val scan = scanner(pos)
        // img_add skips scanning and opens the empty add form for typing the codes.
        scan.findViewById<View>(R.id.img_add).tap()
        return next(scan, EditPrintActivity::class.java)
    }

    /**
     * Waits until the goods screen's menu and goods replies for the current printer and shop are shown. A printer pick
     * and a shop pick each reload it, and the first reply clears the loading flag while the other is still on its way,
     * so the backend must also have served nothing new for a while.
     */
    private fun settled(bind: BindingPrintGoodsActivity) {
        // Waits for the backend to serve nothing new for a while, so the later of the two racing
        // replies has arrived before the flags are read.
        quiet()
        // A non-null selectedNames shows the goods reply has been applied, not only the menu
        // reply.
        waitFor { bind.viewModel.loading.value == false && bind.selectedNames != null }
    }

    /** Ticks rows [rows] of the list dialog [tag] of [a] and confirms. */
    private fun choose(a: AppCompatActivity, tag: String, vararg rows: Int) {
        // The dialog is shown through a fragment transaction, so it may not exist right after the
        // tap.
        waitFor { a.supportFragmentManager.findFragmentByTag(tag) != null }
        val dialog = a.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment
        // Each listed position is tapped once. Passing two positions makes two choices in dialogs
        // that allow several.
        rows.forEach { row(dialog.requireView().findViewById(R.id.rv_content), it).tap() }
        dialog.requireView().findViewById<View>(R.id.tv_ok).tap()
        idle()
        // Idling and then executing pending transactions lets the confirm's dismissal and result
        // reach the form before the caller reads it.
        a.supportFragmentManager.executePendingTransactions()
    }

    private fun printScreen(): PrintSettingActivity {
        val p = open(PrintSettingActivity::class.java)
        // The printer list and the delivery time text come from separate loads, so both are waited
        // for.
        waitFor { p.adapter.data.isNotEmpty() && text(p, R.id.tv_print_delivery_time).isNotEmpty() }
        return p
    }

    @Test
    fun j79OverviewShowsPrintersSwitchesAndDeliveryTime() {
        val b = loggedIn()
        printer(b, "1001", "前台")
        val main = launchApp()
        // Bottom-bar child 3 is the tab that holds the print entry tv_print.
        main.findViewById<ViewGroup>(R.id.layout_bottom_bar).getChildAt(3).tap()
        main.findViewById<View>(R.id.tv_print).tap()
        val p = next(main, PrintSettingActivity::class.java)
        // There are two rows: the seeded printer and a trailing row with an empty name. The
        // starting delivery time is 下单后40分钟.
        waitFor { p.adapter.data.size == 2 && text(p, R.id.tv_print_delivery_time) == "下单后40分钟" }
        assertEquals("前台", p.adapter.data[0].name)
        assertEquals("", p.adapter.data[1].name)
        // In the starting state, auto print is on and auto accept is off.
        assertTrue(selected(p, R.id.img_auto_print))
        assertFalse(selected(p, R.id.img_meituan_auto))
    }

    @Test
    fun j80TogglesAutoAcceptAndAutoPrint() {
        val b = loggedIn()
        val p = printScreen()
        p.findViewById<View>(R.id.img_meituan_auto).tap()
        waitFor { selected(p, R.id.img_meituan_auto) }
        p.findViewById<View>(R.id.img_auto_print).tap()
        waitFor { !selected(p, R.id.img_auto_print) }
        // In the stored state 1 means on and 0 off: auto accept was turned on and auto print off.
        assertEquals(1, backend.printState(b).autoOrder)
        assertEquals(0, backend.printState(b).autoPrint)
    }

    @Test
    fun j81PrintedDeliveryTimeIsChosenAndKept() {
        val b = loggedIn()
        val p = printScreen()
        // The options must be loaded before the picker can list them.
        waitFor { p.configService.settingOption.value != null }
        p.findViewById<View>(R.id.tv_print_delivery_time).tap()
        idle()
        val dialog = p.supportFragmentManager.findFragmentByTag("delivery_select_list") as ValueListFragment2
        val rv = dialog.requireView().findViewById<RecyclerView>(R.id.rv_content)
        // Picks the row by its value, so the order of the options does not matter.
        row(rv, (rv.adapter as ValueAdapter2).data.indexOfFirst { it.value == "下单后60分钟" }).tap()
        dialog.requireView().findViewById<View>(R.id.tv_ok).tap()
        waitFor { text(p, R.id.tv_print_delivery_time) == "下单后60分钟" }
        assertEquals("下单后60分钟", backend.printState(b).deliveryTime)
        // A new overview reads the value back from the backend, which shows it was stored and not
        // only displayed.
        assertEquals("下单后60分钟", text(printScreen(), R.id.tv_print_delivery_time))
    }

    @Test
    fun j82AddsAScannedPrinter() {
        val b = loggedIn()
        val p = printScreen()
        // With no printers, row 0 is the empty-named row, and tapping it leads to the type list.
        row(p.findViewById(R.id.rv_bind), 0).tap()
        val list = next(p, PrintListActivity::class.java)
        waitFor { list.adapter.data.isNotEmpty() }
        row(list.findViewById(R.id.rv_bind), 0).tap()
        val dialog = ShadowDialog.getLatestDialog() as TwoButtonDialog
        // Row 0 of the type list is the 飞鹅云打印机 brand, and its dialog title names it.
        assertEquals("添加飞鹅云打印机", dialog.topTv.text.toString())
        dialog.rightTv.tap()

        // Camera permission is granted before the scanner starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val scan = next(list, ScanHomeActivity::class.java)
        // This brand's code is JSON: machineCode fills the serial and msign fills the key, as the
        // assertions below check.
        assertTrue(scan.findViewById<QRCodeView>(R.id.zxingview).scanned("{\"machineCode\":\"4004567890\",\"msign\":\"k7x2q\"}"))
        val edit = next(scan, EditPrintActivity::class.java)
        assertEquals("4004567890", text(edit, R.id.tv_printer_sn))
        assertEquals("k7x2q", text(edit, R.id.tv_printer_key))
        assertFalse(edit.findViewById<View>(R.id.tv_right).isShown) // nothing to delete yet
        edit.findViewById<EditText>(R.id.tv_printer_name).setText("收银台")
        edit.findViewById<View>(R.id.tv_ok).tap()
        // The form finishes once the save goes through.
        waitFor { edit.isFinishing }

        val added = backend.printers(b).single()
        // The stored printer has the brand of the picked type, the scanned serial and key, and the
        // typed name.
        assertEquals(listOf("飞鹅云打印机", "4004567890", "k7x2q", "收银台"), listOf(added.brand.name, added.sn, added.key, added.name))
        val overview = printScreen()
        assertEquals("收银台", overview.adapter.data[0].name)
        // Row 0 is now the saved printer, so tapping it opens its edit form, filled from the
        // backend.
        row(overview.findViewById(R.id.rv_bind), 0).tap()
        val again = next(overview, EditPrintActivity::class.java)
        waitFor { text(again, R.id.tv_printer_sn) == "4004567890" }
        assertFalse(again.isFinishing)
    }

    @Test
    fun j82TypedCodeNeedsTheSerialNumber() {
        val b = loggedIn()
        // Type 2 is 芯烨云打印机, and its form hides the key field.
        val edit = typedForm(2)
        assertEquals("芯烨云打印机", text(edit, R.id.tv_type_name))
        assertEquals(View.GONE, edit.findViewById<View>(R.id.layout_key).visibility)

        // An empty serial is refused with a toast and the form stays open. Only the serial is
        // needed, since the key field is hidden.
        edit.findViewById<View>(R.id.tv_ok).tap()
        idle()
        assertEquals("请输入打印机终端编号", ShadowToast.getTextOfLatestToast())
        assertFalse(edit.isFinishing)
        edit.findViewById<EditText>(R.id.tv_printer_sn).setText("XY778899")
        edit.findViewById<View>(R.id.tv_ok).tap()
        waitFor { edit.isFinishing }
        assertEquals("XY778899", backend.printers(b).single().sn)
    }

    @Test
    fun j82ScannedCodeInTheMPForm() {
        loggedIn()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val scan = scanner(1)
        // Type 1 accepts a URL code: parameter m fills the serial and p fills the key.
        assertTrue(scan.findViewById<QRCodeView>(R.id.zxingview).scanned("https://print.example/q?m=4005551234&p=yk88"))
        val edit = next(scan, EditPrintActivity::class.java)
        assertEquals("4005551234", text(edit, R.id.tv_printer_sn))
        assertEquals("yk88", text(edit, R.id.tv_printer_key))
    }

    @Test
    fun j82FormPickersSetCopiesWidthTemplatesAndShop() {
        val b = loggedIn()
        val edit = typedForm(0)
        edit.findViewById<View>(R.id.tv_print_num).tap()
        // The copies dialog is tagged print, and row 2 gives 3 copies.
        choose(edit, "print", 2)
        edit.findViewById<View>(R.id.layout_width).tap()
        // Row 1 of the width dialog gives 80mm.
        choose(edit, "width", 1)
        edit.findViewById<View>(R.id.layout_temp).tap()
        // The template picker reuses the width tag. Rows 0 and 2 give 顾客联 and 后厨联, shown
        // comma-joined and stored as ids 1 and 3.
        choose(edit, "width", 0, 2)
        assertEquals(listOf("3", "80mm", "顾客联,后厨联"), listOf(R.id.tv_print_num, R.id.tv_print_width, R.id.tv_print_temp).map { text(edit, it) })
        // The shop list loads asynchronously, and the shop popup needs it.
        waitFor { edit.shopList != null }
        edit.findViewById<View>(R.id.layout_shop).tap()
        val shops = shadowOf(app).latestPopupWindow
        // Row 2 of this popup corresponds to backend shop index 1.
        row(shops.contentView.findViewById(R.id.rv_content), 2).tap()
        shops.dismiss()
        val shop = backend.shopsOf(b)[1]
        assertEquals(shop.name, text(edit, R.id.tv_shop))

        edit.findViewById<EditText>(R.id.tv_printer_sn).setText("918500777")
        edit.findViewById<EditText>(R.id.tv_printer_key).setText("abcd")
        edit.findViewById<View>(R.id.tv_ok).tap()
        waitFor { edit.isFinishing }
        val p = backend.printers(b).single()
        // The printer is stored with 3 copies, width 80 without the unit, templates 1 and 3, and
        // the one picked shop's id.
        assertEquals(listOf("3", "80", listOf("1", "3"), listOf(shop.id)), listOf(p.num, p.width, p.temps, p.shops))
    }

    @Test
    fun j83EditsAPrinter() {
        val b = loggedIn()
        printer(b, "1001", "前台")
        val p = printScreen()
        row(p.findViewById(R.id.rv_bind), 0).tap()
        val edit = next(p, EditPrintActivity::class.java)
        // The form is filled from the backend asynchronously, so the test waits for the serial.
        waitFor { text(edit, R.id.tv_printer_sn) == "SN1001" }
        assertEquals("前台", text(edit, R.id.tv_printer_name))
        edit.findViewById<EditText>(R.id.tv_printer_name).setText("后厨")
        // The tap turns this switch from on to off, which is saved as ebePrint 0.
        edit.findViewById<View>(R.id.img_ele_auto).tap()
        edit.findViewById<View>(R.id.tv_ok).tap()
        waitFor { edit.isFinishing }
        val saved = backend.printers(b).single()
        assertEquals("后厨", saved.name)
        assertEquals(0, saved.ebePrint)
    }

    @Test
    fun j84DeletesAPrinter() {
        val b = loggedIn()
        printer(b, "1001", "前台")
        val p = printScreen()
        row(p.findViewById(R.id.rv_bind), 0).tap()
        val edit = next(p, EditPrintActivity::class.java)
        waitFor { text(edit, R.id.tv_printer_sn) == "SN1001" }
        // tv_right deletes the printer, and it is shown only for a saved printer.
        edit.findViewById<View>(R.id.tv_right).tap()
        waitFor { edit.isFinishing }
        assertTrue(backend.printers(b).isEmpty())
        // Only the empty-named row remains on the overview.
        waitFor { printScreen().adapter.data.size == 1 }
    }

    @Test
    fun j85BindsKitchenGoodsToAPrinter() {
        val b = loggedIn()
        printer(b, "1001", "前台")
        printer(b, "1002", "后厨")
        val p = printScreen()
        p.findViewById<View>(R.id.ll_hc_fd_print).tap()
        val bind = next(p, BindingPrintGoodsActivity::class.java)
        assertEquals("后厨联(分单)打印", text(bind, R.id.tv_title))
        // The printer picker opens by itself once printers are loaded, and it uses the width tag.
        waitFor { bind.supportFragmentManager.findFragmentByTag("width") != null }
        val printers = bind.supportFragmentManager.findFragmentByTag("width") as SelectItemDialog
        val prv = printers.requireView().findViewById<RecyclerView>(R.id.rv_content)
        // Row 1 is the second seeded printer, 1002.
        row(prv, 1).tap()
        printers.requireView().findViewById<View>(R.id.tv_ok).tap()
        idle()
        // After the printer pick, a shop popup appears, and row 0 picks the first shop.
        val shops = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_content)
        row(shops, 0).tap()
        // Both picks trigger a reload, so settled waits out the race between them.
        settled(bind)
        assertEquals("1002", bind.selectedPrinter?.print_id)

        val goods = bind.findViewById<RecyclerView>(R.id.rv_content)
        row(goods, 0).tap()
        // Rows 0 and 2 tick the goods that are saved as sku1 and sku3.
        row(goods, 2).tap()
        bind.findViewById<View>(R.id.tv_save).tap()
        waitFor { ShadowToast.getTextOfLatestToast() == "保存成功" }
        // The binding is stored under kind 1, keyed by printer id and shop id.
        assertEquals(setOf("sku1", "sku3"), backend.printGoods(b, 1, "1002", backend.shopsOf(b)[0].id))
    }

    @Test
    fun j85KitchenSplitWithoutPrintersOffersNoSave() {
        loggedIn()
        // from=hc_top opens the kitchen-split kind directly, with no printers seeded.
        val bind = open(BindingPrintGoodsActivity::class.java, Intent(app, BindingPrintGoodsActivity::class.java).putExtra("from", "hc_top"))
        waitFor { bind.shops != null }
        // Without printers, the printer row and save button are hidden and no picker opens.
        assertEquals(View.GONE, bind.findViewById<View>(R.id.ll_printer).visibility)
        assertEquals(View.GONE, bind.findViewById<View>(R.id.tv_save).visibility)
        assertEquals(null, bind.supportFragmentManager.findFragmentByTag("width"))
    }

    @Test
    fun j85SyncBringsInNewPlatformGoods() {
        val b = loggedIn()
        // from=food_top opens the pin kind, which starts with three goods.
        val bind = open(BindingPrintGoodsActivity::class.java, Intent(app, BindingPrintGoodsActivity::class.java).putExtra("from", "food_top"))
        waitFor { bind.contentAdapter.data.size == 3 }
        backend.addPlatformGoods(b, "招牌推荐", "酸菜鱼")
        // tv_refresh syncs platform goods, and the newly added 酸菜鱼 appears fourth.
        bind.findViewById<View>(R.id.tv_refresh).tap()
        waitFor { bind.contentAdapter.data.size == 4 }
        assertEquals("酸菜鱼", bind.contentAdapter.data[3].goods_name)
    }

    @Test
    fun j85PinsGoodsOnTicketsPerShop() {
        val b = loggedIn()
        val p = printScreen()
        p.findViewById<View>(R.id.ll_food_top_print).tap()
        val bind = next(p, BindingPrintGoodsActivity::class.java)
        assertEquals("指定菜品置顶打印", text(bind, R.id.tv_title))
        waitFor { bind.shops != null }
        // Idling lets the shop popup show.
        idle()
        val shops = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_content)
        row(shops, 1).tap()
        settled(bind)

        val menu = bind.findViewById<RecyclerView>(R.id.rv_menu)
        // Tapping the title of menu row 3 switches the goods list to that category, whose first
        // goods is 可乐.
        row(menu, 3).findViewById<View>(R.id.text_title).tap()
        waitFor { bind.viewModel.loading.value == false && bind.contentAdapter.data.firstOrNull()?.goods_name == "可乐" }
        row(bind.findViewById(R.id.rv_content), 1).tap()
        bind.findViewById<View>(R.id.tv_save).tap()
        waitFor { ShadowToast.getTextOfLatestToast() == "保存成功" }
        val shop = backend.shopsOf(b)[1].id
        // Pins are stored under kind 2 with an empty printer id, per shop, and the ticked row is
        // saved as sku20.
        assertEquals(setOf("sku20"), backend.printGoods(b, 2, "", shop))
        // After saving, the count for that category in the menu becomes 1.
        waitFor { bind.menuAdapter.data.getOrNull(3)?.num == 1 }
    }
}
