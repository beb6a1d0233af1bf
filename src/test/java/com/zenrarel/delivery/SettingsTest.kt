/*
 * Drives the settings centre and the screens it opens through taps, dialogs and popups, then
 * checks the values the backend stores. Most tests then reopen a screen and check that it shows
 * the stored values again. settingScreen waits for the note row's text before returning the
 * centre. pick handles the ValueListFragment2 dialogs, either choosing a listed value or typing a
 * custom one into the last row. Toggle state is read from an ImageView's isSelected flag through
 * selected.
 */
package com.zenrarel.delivery

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.delivery.adapter.ValueAdapter2
import app.ui.listener.InputDialog
import app.ui.listener.SelectItemDialog
import app.ui.listener.ValueListFragment2
import com.zenrarel.delivery.ui.user.DeliverySettingActivity
import com.zenrarel.delivery.ui.user.DeliveryWhiteActivity
import com.zenrarel.delivery.ui.user.SettingActivity
import com.zenrarel.delivery.ui.user.SettingAutoModeActivity
import com.zenrarel.delivery.ui.user.SettingAutoModeMoreActivity
import com.zenrarel.delivery.ui.user.SettingDouDiActivity
import com.zenrarel.delivery.ui.user.SettingDouDiMoreActivity
import com.zenrarel.delivery.ui.user.SettingExceptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.Printer
import stubs.backend.printState
import stubs.backend.printerBrands
import stubs.backend.settingState
import stubs.backend.shopsOf

/** The settings centre and the function settings it opens (J74-J78). */
class SettingsTest : AppTest() {

    /**
     * Runs pending main-thread work, such as a dialog fragment commit, so lookups by tag find it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Each toggle in these screens is an ImageView whose selected flag is its on or off state.
     */
    private fun selected(a: Activity, id: Int) = a.findViewById<ImageView>(id).isSelected

    /** Taps the row of value [value] (or types [other] into the last row) in the ValueListFragment2 [tag], then 确定. */
    private fun pick(a: AppCompatActivity, tag: String, value: String?, other: String? = null) {
        // The dialog was opened by a tap, so the looper is idled first to let its fragment attach
        // before findFragmentByTag.
        idle()
        val dialog = a.supportFragmentManager.findFragmentByTag(tag) as ValueListFragment2
        val rv = dialog.requireView().findViewById<RecyclerView>(R.id.rv_content)
        val data = (rv.adapter as ValueAdapter2).data
        // With a custom value, the last row is the free-text row. Otherwise the row whose value
        // equals the given string is used, for example "5分钟后" in the send-time list.
        val pos = if (other != null) data.size - 1 else data.indexOfFirst { it.value == value }
        val row = row(rv, pos)
        // The text field gets focus and the text before the row is tapped, so the typed value is
        // in place when the row is chosen.
        if (other != null) row.findViewById<EditText>(R.id.titleEt).apply { requestFocus(); setText(other) }
        row.tap()
        dialog.requireView().findViewById<View>(R.id.tv_ok).tap()
        // The OK tap posts the dialog's dismissal and result, so idling lets callers see the
        // updated screen.
        idle()
    }

    private fun settingScreen(): SettingActivity {
        val s = open(SettingActivity::class.java)
        // The note row text is filled once settings have loaded, so a non-empty value means the
        // screen is ready.
        waitFor { text(s, R.id.tv_note).isNotEmpty() }
        return s
    }

    @Test
    fun j74SettingsCentreSavesToggleOptimalPriceAndNote() {
        val b = loggedIn()
        val main = launchApp()
        main.findViewById<ViewGroup>(R.id.layout_bottom_bar).getChildAt(3).tap()
        main.findViewById<View>(R.id.tv_setting).tap()
        val s = next(main, SettingActivity::class.java)
        // Loaded defaults: the optimal price row shows "最优" and the order-cancel toggle is off.
        waitFor { text(s, R.id.tv_optimal_price) == "最优" }
        assertFalse(selected(s, R.id.img_order_cancel))

        s.findViewById<View>(R.id.img_order_cancel).tap()
        s.findViewById<View>(R.id.layout_optimal_price).tap()
        // The option3 entry in the price popup is expected to store min_price_three as 1 and show
        // "前三" when the centre reloads.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.layout_option3).tap()
        s.findViewById<View>(R.id.layout_note).tap()
        idle()
        val note = s.supportFragmentManager.findFragmentByTag("note") as InputDialog
        note.requireView().findViewById<EditText>(R.id.et_input).setText("满30减5")
        note.requireView().findViewById<View>(R.id.tv_ok).tap()
        // The note dialog saves through the backend, so the test waits for def_note before opening
        // a fresh settings screen.
        waitFor { backend.settingState(b).values["def_note"] == "满30减5" }

        val again = settingScreen()
        waitFor { text(again, R.id.tv_optimal_price) == "前三" && text(again, R.id.tv_note) == "已设置" }
        assertTrue(selected(again, R.id.img_order_cancel))
        assertEquals(1, backend.settingState(b).values["min_price_three"])
    }

    @Test
    fun j75AutoModeSavesToggleAndSendTimes() {
        val b = loggedIn()
        val s = settingScreen()
        s.findViewById<View>(R.id.layout_auto_mode).tap()
        // Built with its own controller so the screen can be paused, stopped and destroyed after
        // use, before a new instance is opened.
        val ctl = Robolectric.buildActivity(SettingAutoModeActivity::class.java, shadowOf(s).nextStartedActivity).setup().visible()
        val auto = ctl.get()
        // Both the label and the view model's settingOption must be loaded before tapping, or the
        // edits could act on settings not yet read.
        waitFor { text(auto, R.id.tv_send_timely_order) == "立即发单" && auto.viewModel.settingOption.value != null }

        auto.findViewById<View>(R.id.img_timely_order).tap()
        auto.findViewById<View>(R.id.tv_send_timely_order).tap()
        pick(auto, "send_time_list", "5分钟后")
        auto.findViewById<View>(R.id.tv_send_delivery_order).tap()
        // The delivery time is typed into the free-text last row rather than picked, and the
        // backend must store the typed text as given.
        pick(auto, "delivery_time_list", null, other = "送达前20分钟")
        waitFor { backend.settingState(b).values["send_delivery_order"] == "送达前20分钟" }
        auto.findViewById<View>(R.id.layout_more).tap()
        next(auto, SettingAutoModeMoreActivity::class.java)
        // Destroying the first instance means the reopened screen has to reload its values from
        // the backend.
        ctl.pause().stop().destroy()

        val again = open(SettingAutoModeActivity::class.java)
        waitFor { text(again, R.id.tv_send_timely_order) == "5分钟后" }
        assertEquals("送达前20分钟", text(again, R.id.tv_send_delivery_order))
        assertTrue(selected(again, R.id.img_timely_order))
    }

    @Test
    fun j76DouDiModeAndDeliverySelection() {
        val b = loggedIn()
        val s = settingScreen()
        s.findViewById<View>(R.id.layout_doudi).tap()
        val doudi = next(s, SettingDouDiActivity::class.java)
        // The bottom-up mode starts as "关闭", and with that mode the delivery selection row stays
        // GONE.
        waitFor { text(doudi, R.id.img_auto_bottom) == "关闭" }
        doudi.findViewById<View>(R.id.layout_more).tap()
        next(doudi, SettingDouDiMoreActivity::class.java)
        assertEquals(View.GONE, doudi.findViewById<View>(R.id.layout_delivery_select).visibility)

        doudi.findViewById<View>(R.id.img_auto_bottom).tap()
        // The tab_nopay entry switches the mode to "依次触发", and with that mode the delivery
        // selection row becomes visible.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tab_nopay).tap()
        waitFor { text(doudi, R.id.img_auto_bottom) == "依次触发" }
        assertEquals(View.VISIBLE, doudi.findViewById<View>(R.id.layout_delivery_select).visibility)

        doudi.findViewById<View>(R.id.tv_delivery_select).tap()
        val select = next(doudi, DeliverySettingActivity::class.java)
        assertFalse(select.isFinishing)
        val channels = row(select.findViewById(R.id.rv_bind), 0).findViewById<RecyclerView>(R.id.nestedListRv)
        // The first bound row holds a nested channel list, and the channel tapped is the one whose
        // setg is "dada".
        row(channels, select.adapter.data[0].list.indexOfFirst { it.setg == "dada" }).tap()
        select.findViewById<View>(R.id.tv_ok).tap()
        waitFor { select.isFinishing }

        val shopId = backend.shopsOf(b)[0].id
        // The selection is stored per shop and keyed by the first shop's id, so exactly ["dada"]
        // is expected there.
        assertEquals(listOf("dada"), backend.settingState(b).deliverySelect[shopId])
        val again = open(SettingDouDiActivity::class.java)
        waitFor { text(again, R.id.tv_delivery_select) == "已设置" }
        assertEquals("依次触发", text(again, R.id.img_auto_bottom))
        assertEquals("已开启", text(settingScreen(), R.id.tv_auto_bottom))
    }

    @Test
    fun j77ExceptionAlertsTogglesTimesAndPrinters() {
        val b = loggedIn()
        // Two printers are seeded first, so the printer dialog has rows for ids 2001 and 2002.
        backend.printState(b).printers += listOf("2001" to "前台", "2002" to "后厨").map { (id, name) ->
            Printer(id, printerBrands[0]).apply { this.name = name; sn = "SN$id" }
        }
        val s = settingScreen()
        s.findViewById<View>(R.id.layout_exception).tap()
        val ex = next(s, SettingExceptionActivity::class.java)
        // The screen is ready once the receiving time shows its default "0" and the printer list
        // has loaded.
        waitFor { text(ex, R.id.tv_receiving_time) == "0" && ex.printers != null }

        ex.findViewById<View>(R.id.img_excep_print).tap()
        waitFor { backend.settingState(b).exception["excep_print"] == 1 }
        ex.findViewById<View>(R.id.layout_receiving_time).tap()
        pick(ex, "time", "10")
        waitFor { text(ex, R.id.tv_receiving_time) == "10" }
        ex.findViewById<View>(R.id.layout_print).tap()
        idle()
        // The printer chooser is a SelectItemDialog tagged "width"; tapping rows 0 and 1 selects
        // both printers.
        val printers = ex.supportFragmentManager.findFragmentByTag("width") as SelectItemDialog
        val rv = printers.requireView().findViewById<RecyclerView>(R.id.rv_content)
        row(rv, 0).tap()
        row(rv, 1).tap()
        printers.requireView().findViewById<View>(R.id.tv_ok).tap()
        // Chosen printer ids are expected in the backend as one comma-joined string in row order:
        // "2001,2002".
        waitFor { backend.settingState(b).exception["print_ids"] == "2001,2002" }

        val again = open(SettingExceptionActivity::class.java)
        waitFor { text(again, R.id.tv_print_text) == "已设置" }
        assertEquals("10", text(again, R.id.tv_receiving_time))
        assertTrue(selected(again, R.id.img_excep_print))
        assertEquals("已开启", text(settingScreen(), R.id.tv_exception))
    }

    @Test
    fun j78NoDeliveryListAddAndRemove() {
        val b = loggedIn()
        val s = settingScreen()
        // With no no-delivery list saved, the settings centre shows this entry as "未开启".
        assertEquals("未开启", text(s, R.id.tv_auto_white))
        s.findViewById<View>(R.id.layout_nodelivery_while_list).tap()
        val white = next(s, DeliveryWhiteActivity::class.java)
        waitFor { !white.initialLoad }
        // The list is free text, and a newline between entries is kept as typed in what the
        // backend stores.
        white.findViewById<EditText>(R.id.et_input).setText("13800000001\n幸福路8号")
        white.findViewById<View>(R.id.tv_ok).tap()
        waitFor { white.isFinishing }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertEquals("13800000001\n幸福路8号", backend.settingState(b).deliveryFilter)
        assertEquals("已开启", text(settingScreen(), R.id.tv_auto_white))

        val again = open(DeliveryWhiteActivity::class.java)
        waitFor { !again.initialLoad }
        assertEquals("13800000001\n幸福路8号", again.findViewById<EditText>(R.id.et_input).text.toString())
        assertFalse(again.isFinishing)
        // Saving an empty text clears the stored list, and the centre then reads "未开启" again.
        again.findViewById<EditText>(R.id.et_input).setText("")
        again.findViewById<View>(R.id.tv_ok).tap()
        waitFor { again.isFinishing }
        assertEquals("", backend.settingState(b).deliveryFilter)
        assertEquals("未开启", text(settingScreen(), R.id.tv_auto_white))
    }

    @Test
    fun j78TooLongListIsRefusedAndKept() {
        val b = loggedIn()
        val white = open(DeliveryWhiteActivity::class.java)
        waitFor { !white.initialLoad }
        // A 501-character list is expected to be refused with a toast, leaving the screen open and
        // the stored list empty.
        white.findViewById<EditText>(R.id.et_input).setText("1".repeat(501))
        white.findViewById<View>(R.id.tv_ok).tap()
        waitFor { ShadowToast.getTextOfLatestToast() == "名单内容过长" }
        assertFalse(white.isFinishing)
        assertEquals("", backend.settingState(b).deliveryFilter)
    }
}
