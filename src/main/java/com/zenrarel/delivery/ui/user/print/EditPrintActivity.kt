/*
 * Lets the user add a new printer or edit an existing one, with the mode and printer id taken from
 * the launching intent. initView reads the extras, fills the form from any scanned QR result and
 * wires every control to a listener class. initData then registers the PrintViewModel observers
 * and either requests the printer's details for editing or loads the shop menu for a new printer.
 * Observers and listeners call back into the public fields and the show/update methods, which keep
 * comma-joined id strings ready for saving.
 */
package com.zenrarel.delivery.ui.user.print

import android.view.View
import android.widget.LinearLayout

import app.delivery.order.OrderViewModel
import app.print.listeners.EditPrintCloseObserver
import app.print.listeners.EditPrintDataObserver
import app.print.listeners.EditPrintDisableClick
import app.print.listeners.EditPrintEnableClick
import app.print.listeners.EditPrintEntryFinishObserver
import app.print.listeners.EditPrintLoadingObserver
import app.print.listeners.EditPrintMessageObserver
import app.print.listeners.EditPrintSaveClick
import app.print.listeners.ElePrintToggleClick
import app.print.listeners.FinishActivityObserver
import app.print.listeners.MeituanAutoToggleClick
import app.print.listeners.PrintCountPickerClick
import app.print.listeners.PrintSaveClickListener
import app.print.listeners.PrintTempObserver
import app.print.listeners.PrintVoiceToggleClick
import app.print.listeners.PrintWidthObserver
import app.print.listeners.ShopMenuClick
import app.print.listeners.ShopMenuObserver
import app.print.viewmodel.PrintEditCallback
import app.print.viewmodel.PrintViewModel

import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import com.zenrarel.delivery.entity.PrintEntry
import com.zenrarel.delivery.entity.SelectEntry
import com.zenrarel.delivery.entity.ShopMenuEntry

import java.util.LinkedHashMap

import kotlinx.android.synthetic.main.activity_edit_printer.*

import org.json.JSONObject
import org.koin.android.ext.android.inject

/**
 * 编辑/添加打印机
 */
class EditPrintActivity : MtBaseActivity() {

    companion object {

        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * In add mode this comes from the "entry" extra, and initView rewrites its qr_result in place
     * before splitting it into serial and key.
     */
    var printEntry: PrintEntry? = null
    var shopList: List<ShopMenuEntry>? = null
    /**
     * Defaults to true until initView reads the "isAdd" extra, and initData uses it to choose
     * between the edit request and the shop-menu load.
     */
    var isAdd = true
    var printerId = ""
    /**
     * Holds the id of the single width last passed to showPrintWidths, or an empty string.
     */
    var printWidthId = ""
    /**
     * Comma-joined ids built by showPrintTemps, for example "1,2", with no trailing comma.
     */
    var printTempIds = ""

    val printerService by inject<OrderViewModel>()
    val viewModel by inject<PrintViewModel>()

    var placeholderText = ""
    /**
     * shopIds and shopTypes hold comma-joined values written by updateShopText, and both are empty
     * when no shop is selected.
     */
    var shopIds = ""
    var shopTypes = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_edit_printer
    }

    /**
     * Shows the key input row only when the value is exactly 1, so null or any other number hides
     * it.
     */
    fun setKeyLayoutVisible(integer: Int?) {
        val view = this.findViewById<LinearLayout>(R.id.layout_key)
        view.visibility = if (integer == 1) View.VISIBLE else View.GONE
    }

    /**
     * Walks shopList and joins the name, id and type of each selected shop in matching order. For
     * example, selected shops with ids 3 and 5 and types 1 and 2 give shopIds "3,5" and shopTypes
     * "1,2". A null list or no selection leaves both fields empty and shows the all-stores label.
     * The local buffers shadow the fields, so the fields are only written through this.
     */
    fun updateShopText() {
        var shopNames = StringBuffer()
        var shopIds = StringBuffer()
        var shopTypes = StringBuffer()

        this.shopList?.forEach {
            if (it.isSelect) {
                shopNames.append(it.shop_name).append(",")
                shopIds.append(it.shop_id).append(",")
                shopTypes.append(it.shop_type).append(",")
            }
        }
        // The three buffers grow together, so checking the names alone is enough, and the check
        // matters because deleteCharAt on an empty buffer would throw.
        if (shopNames.isNotEmpty()) {
            shopNames = shopNames.deleteCharAt(shopNames.length - 1)
            shopIds = shopIds.deleteCharAt(shopIds.length - 1)
            shopTypes = shopTypes.deleteCharAt(shopTypes.length - 1)
        }
        this.shopIds = shopIds.toString()
        this.shopTypes = shopTypes.toString()

        if (shopNames.isEmpty())
            this.tv_shop.text = "所有门店"
        else
            this.tv_shop.text = shopNames.toString()
    }

    /**
     * Reads isAdd and printerId, which initView sets from the intent, so if this ran first the
     * screen would take the add path.
     */
    override fun initData() {
        viewModel.run {

            error.observe(this@EditPrintActivity, EditPrintMessageObserver(this@EditPrintActivity))
            loading.observe(this@EditPrintActivity, EditPrintLoadingObserver(this@EditPrintActivity))
            printEdit.observe(this@EditPrintActivity, EditPrintDataObserver(this@EditPrintActivity))
            printEditSecond.observe(
                this@EditPrintActivity,
                EditPrintEntryFinishObserver(this@EditPrintActivity)
            )
            saveSuccess.observe(this@EditPrintActivity, FinishActivityObserver(this@EditPrintActivity))
            busy.observe(this@EditPrintActivity, EditPrintCloseObserver(this@EditPrintActivity))
            tempEntry.observe(this@EditPrintActivity, PrintTempObserver(this@EditPrintActivity))
            autoTempEntry.observe(this@EditPrintActivity, PrintWidthObserver(this@EditPrintActivity))
        }

        // Edit mode turns on the loading state, posts post=0 and the printer id in a signed body,
        // and lets PrintEditCallback handle the reply.
        if (!isAdd) {
            // 加载打印机详情
            viewModel.run {
                loading.value = true
                val params: MutableMap<String, Any> = LinkedHashMap()
                params["post"] = 0
                params["id"] = this@EditPrintActivity.printerId
                repository.applySchedulers(repository.printService.editPrinter(repository.buildSignedBody(params)))
                    ?.subscribe(PrintEditCallback(this))
            }
        } else
            this.printerService.loadShopMenus()

        // The shop menu observer is registered in both modes, so shop menus loaded on either path
        // reach ShopMenuObserver.
        this.printerService.shopMenus.observe(this, ShopMenuObserver(this))
    }

    /**
     * Add mode preselects both auto toggles and the voice toggle and hides the top-right save
     * action, while edit mode only changes the title.
     */
    override fun initView() {
        intent.extras?.let {
            isAdd = it.getBoolean("isAdd", true)
            printerId = it.getString("id") ?: ""
            if (isAdd) {
                topbar.setTitle("添加打印机")
                tv_right.visibility = View.GONE
                printEntry = it.getSerializable("entry") as PrintEntry
                tv_type_name.text = printEntry?.name

                img_meituan_auto.isSelected = true
                img_ele_auto.isSelected = true

                img_print_voice.isSelected = true
                // 解析二维码信息


                val isKey = printEntry?.extend?.is_key

                setKeyLayoutVisible(isKey)

                // Before splitting, both known QR formats are normalised into the "serial:key"
                // form. A JSON payload uses its machineCode and msign values.
                if (printEntry?.qr_result?.isNotEmpty() == true) {
                    if (printEntry?.qr_result?.contains("machineCode") == true) {
                        val json = JSONObject(printEntry?.qr_result)
                        printEntry?.qr_result = "${json.optString("machineCode")}:${json.optString("msign")}"
                    } else if (printEntry?.qr_result?.contains("m=") == true && printEntry?.qr_result?.contains("p=") == true) {
                        printEntry?.qr_result = "${printEntry?.qr_result?.substring(
                            printEntry?.qr_result?.indexOf("m=")!! + "m=".length,
                            printEntry?.qr_result?.indexOf("&p=")!!
                        )}:${printEntry?.qr_result?.substring(printEntry?.qr_result?.indexOf("p=")!! + "p=".length,
                            printEntry?.qr_result?.length!!
                        )}"
                    }

                    // One part fills only the serial field, two parts fill serial and key, and any
                    // other count leaves both fields untouched.
                    val list = printEntry?.qr_result?.split(":")

                    if (list != null && list.size == 1) {
                        this.tv_printer_sn.setText(list[0])
                    } else if (list != null && list.size == 2) {
                        this.tv_printer_sn.setText(list[0])
                        this.tv_printer_key.setText(list[1])
                    }
                }
            } else {
                topbar.setTitle("编辑打印机")
            }
        }


        img_meituan_auto.setOnClickListener(MeituanAutoToggleClick(this))

        img_ele_auto.setOnClickListener(ElePrintToggleClick(this))

        img_print_voice.setOnClickListener(PrintVoiceToggleClick(this))

        tv_print_num.setOnClickListener(PrintCountPickerClick(this))

        tv_right.setOnClickListener(EditPrintSaveClick(this))

        layout_width.setOnClickListener(EditPrintEnableClick(this))

        layout_temp.setOnClickListener(EditPrintDisableClick(this))

        tv_ok.setOnClickListener(PrintSaveClickListener(this))

        layout_shop.setOnClickListener(ShopMenuClick(this))

    }

    /**
     * Rebuilds the template ids and the displayed names from scratch, joining each with commas and
     * dropping the last comma. A null or empty list clears both the ids and the label.
     */
    fun showPrintTemps(list: List<SelectEntry>?) {
        var temps = ""
        printTempIds = ""
        list?.forEach {
            printTempIds += "${it.id},"
            temps = "${StringBuilder(temps).append(it.name).append(',')}"
        }
        if (printTempIds.isNotEmpty()) {
            printTempIds = printTempIds.substring(0, printTempIds.length - 1)
            temps = temps.substring(0, temps.length - 1)
        }
        tv_print_temp.text = temps
    }

    /**
     * Only the last entry in the list survives, since each pass overwrites the id and the label,
     * and a null or empty list leaves both blank.
     */
    fun showPrintWidths(list: List<SelectEntry>?) {
        printWidthId = ""
        this.tv_print_width.text = ""
        list?.forEach {
            printWidthId = it.id
            this.tv_print_width.text = it.name
        }
    }
}
