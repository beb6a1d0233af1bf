/*
 * Shows and edits the shop's exception notification settings: print and voice toggles, timing
 * options and the chosen printer. initData subscribes observer objects to the view model's
 * LiveData. initView requests the printer index and attaches a separate click listener to each row
 * or toggle. onResume fetches the current settings again each time the screen returns to the
 * foreground. The printId, printers and timeValues fields are public, so objects handed this
 * activity can read or set them, and updatePrintText turns printId and printers into the printer
 * label.
 */
package com.zenrarel.delivery.ui.user

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.ui.listener3.ExceptionLoadingObserver
import app.ui.listener3.ExceptionTimeAltClick
import app.ui.listener3.ExceptionTimeClick
import app.ui.listener3.ExceptionTimeClickListener
import app.ui.listener3.ExceptionVoiceToggleListener
import app.ui.listener3.PrinterObserver
import app.ui.listener3.PrinterSelectClickListener
import app.ui.listener3.RefundPrintToggleClickListener
import app.ui.listener3.RefundVoiceClickListener
import app.ui.listener3.RiderCancelToggleListener
import app.ui.listener3.RiderCancelVoiceClickListener
import app.ui.listener3.RiderExcPrintToggleListener
import app.ui.listener3.RiderExcVoiceToggleClickListener
import app.ui.listener3.SettingExceptionDataObserver
import app.ui.listener3.SettingExceptionPrintClickListener
import app.ui.listener3.SettingExceptionTimeClick
import app.ui.listener3.SettingExceptionTimeClickListener
import app.ui.listener3.SettingExceptionTimePickClick
import app.ui.listener3.SettingExceptionToastObserver
import app.ui.listener3.SettingTimeClickListener
import app.ui.listener3.TimePickerClickListener
import app.ui.listener3.UserCancelToggleListener
import app.ui.listener3.UserCancelVoiceClickListener
import app.ui.listener3.UserUrgePrintToggleListener
import app.ui.listener3.UserUrgeVoiceToggleClickListener
import app.delivery.viewmodel.DeliveryShopViewModel
import app.delivery.viewmodel.SettingExceptionCallback

import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import com.zenrarel.delivery.entity.PrinterEntry
import com.zenrarel.delivery.entity.ValueEntry

import org.koin.android.ext.android.inject

class SettingExceptionActivity : MtBaseActivity() {
    /**
     * Resolved lazily by Koin, so no view model is obtained until initData, initView or onResume
     * first touches it.
     */
    val viewModel: DeliveryShopViewModel by inject()

    var printId: String? = null
    var printers: List<PrinterEntry>? = null
    /**
     * Choices for the timing options. Each ValueEntry pairs a display label with the value it
     * carries, and both are equal for 5 to 10 and for 15. The final entry has a text label but
     * carries "0".
     */
    var timeValues: java.util.ArrayList<ValueEntry> = java.util.ArrayList<ValueEntry>().apply {
        add(ValueEntry("5", "5"))
        add(ValueEntry("6", "6"))
        add(ValueEntry("7", "7"))
        add(ValueEntry("8", "8"))
        add(ValueEntry("9", "9"))
        add(ValueEntry("10", "10"))
        add(ValueEntry("15", "15"))
        add(ValueEntry("不设置", "0"))
    }

    /**
     * Sets the printer label from printId. A comma in printId, e.g. "3,7", shows a fixed label
     * without consulting printers. Otherwise the printer whose print_id equals printId supplies
     * "name sn": print_id "3" with name P1 and sn 001 shows "P1 001". When printers is null or
     * nothing matches, the label keeps its previous text. With a null printId, only an entry whose
     * print_id is also null can match.
     */
    fun updatePrintText() {
        // Copied into a local val so the null check smart-casts; the mutable field itself could
        // not be smart-cast.
        val printId = printId
        if (printId != null) {
            if (printId.contains(",")) {
                findViewById<TextView>(R.id.tv_print_text).text = "已设置"
                return
            }
        }
        val entry = printers?.find { it.print_id == printId } ?: return
        findViewById<TextView>(R.id.tv_print_text).text = "${entry.print_name} ${entry.sn}"
    }

    override fun getLayoutId() = R.layout.activity_setting_exception

    /**
     * The activity is the lifecycle owner for every observer, so LiveData delivers updates only
     * while it is active and drops the observers when it is destroyed.
     */
    override fun initData() {
        viewModel.errorMessage.observe(this, SettingExceptionToastObserver(this))
        viewModel.loading.observe(this, ExceptionLoadingObserver(this))
        viewModel.settingException.observe(this, SettingExceptionDataObserver(this))
        viewModel.goodsIndex.observe(this, PrinterObserver(this))
    }

    override fun initView() {
        // Starts the printer-index load, whose result reaches the goodsIndex observer registered
        // in initData.
        viewModel.loadGoodsIndex()
        findViewById<LinearLayout>(R.id.layout_print).setOnClickListener(PrinterSelectClickListener(this))
        findViewById<LinearLayout>(R.id.layout_receiving_time_voice).setOnClickListener(ExceptionTimeAltClick(this))
        findViewById<LinearLayout>(R.id.layout_pick_time_voice).setOnClickListener(ExceptionTimeClickListener(this))
        findViewById<LinearLayout>(R.id.layout_expect_time_voice).setOnClickListener(SettingExceptionTimeClick(this))
        findViewById<ImageView>(R.id.img_user_urge_voice).setOnClickListener(UserUrgeVoiceToggleClickListener(this))
        findViewById<ImageView>(R.id.img_rider_cancel_voice).setOnClickListener(RiderCancelVoiceClickListener(this))
        findViewById<ImageView>(R.id.img_refund_voice).setOnClickListener(RefundVoiceClickListener(this))
        findViewById<ImageView>(R.id.img_user_cancel_voice).setOnClickListener(UserCancelVoiceClickListener(this))
        findViewById<ImageView>(R.id.img_rider_exc_voice).setOnClickListener(RiderExcVoiceToggleClickListener(this))
        findViewById<LinearLayout>(R.id.layout_new_order_send_voice).setOnClickListener(ExceptionTimeClick(this))
        findViewById<LinearLayout>(R.id.layout_receiving_time).setOnClickListener(TimePickerClickListener(this))
        findViewById<ImageView>(R.id.img_excep_print).setOnClickListener(SettingExceptionPrintClickListener(this))
        findViewById<ImageView>(R.id.img_excep_voice).setOnClickListener(ExceptionVoiceToggleListener(this))
        findViewById<ImageView>(R.id.img_user_urge_print).setOnClickListener(UserUrgePrintToggleListener(this))
        findViewById<ImageView>(R.id.img_rider_cancel).setOnClickListener(RiderCancelToggleListener(this))
        findViewById<ImageView>(R.id.img_refund_print).setOnClickListener(RefundPrintToggleClickListener(this))
        findViewById<ImageView>(R.id.img_user_cancel).setOnClickListener(UserCancelToggleListener(this))
        findViewById<ImageView>(R.id.img_rider_exc_print).setOnClickListener(RiderExcPrintToggleListener(this))
        findViewById<LinearLayout>(R.id.layout_pick_time).setOnClickListener(SettingExceptionTimeClickListener(this))
        findViewById<LinearLayout>(R.id.layout_expect_time).setOnClickListener(SettingTimeClickListener(this))
        findViewById<LinearLayout>(R.id.layout_new_order_send).setOnClickListener(SettingExceptionTimePickClick(this))
    }

    /**
     * Runs on every return to the foreground, so settings changed on another screen are reloaded.
     * loading is set to true on the main thread before the request is built. subscribe is skipped
     * if applySchedulers returns null, and the response goes to SettingExceptionCallback with the
     * view model.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loading.value = true
        val repository = viewModel.repository
        // LinkedHashMap keeps keys in insertion order when passed to buildSignedBody.
        val map = LinkedHashMap<String, Any>()
        // The only request parameter is post, set to 0.
        map["post"] = 0
        repository.applySchedulers(repository.userService.getExceptionPrintSetting(repository.buildSignedBody(map)))
            ?.subscribe(SettingExceptionCallback(viewModel))
    }

    companion object {
        const val CODE = 0
    }
}
