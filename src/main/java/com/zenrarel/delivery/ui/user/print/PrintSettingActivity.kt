/*
 * Manages the store's printer binding and auto-print settings. initData registers observers for
 * the setting, errors, loading and result text, and asks the shop view model to load its setting
 * options. initView attaches the status adapter and hands each toggle and row to a listener class.
 * The auto-print setting is requested in onResume rather than once, so it is fetched again every
 * time the screen comes back to the foreground.
 */
package com.zenrarel.delivery.ui.user.print

import app.delivery.adapter.PrintStatusAdapter
import app.print.listeners.AutoOrderClickListener
import app.print.listeners.AutoPrintToggleClick
import app.print.listeners.BindingPrintClickListener
import app.print.listeners.ChargeFragment
import app.print.listeners.DeliveryTimeObserver
import app.print.listeners.PrintItemClickListener
import app.print.listeners.PrintSettingBindClick
import app.print.listeners.PrintSettingMessageObserver
import app.print.listeners.PrintSettingObserver
import app.print.listeners.PrintSettingProgressObserver
import app.print.viewmodel.PrintSettingCallback
import app.print.viewmodel.PrintViewModel
import app.delivery.viewmodel.DeliveryShopViewModel

import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity

import java.util.LinkedHashMap

import kotlinx.android.synthetic.main.activity_print_setting.*

import org.koin.android.ext.android.inject

/**
 * 打印机绑定
 */

class PrintSettingActivity : MtBaseActivity() {

    companion object {

        const val DEFAULT_FLAG = 0
    }

    val viewModel by inject<PrintViewModel>()
    val configService by inject<DeliveryShopViewModel>()
    val adapter by lazy { PrintStatusAdapter() }


    override fun getLayoutId(): Int {
        return R.layout.activity_print_setting
    }

    override fun initData() {
        viewModel.run {
            // 打印机
            printSetting.observe(this@PrintSettingActivity, PrintSettingObserver(this@PrintSettingActivity))
            // 错误信息
            error.observe(this@PrintSettingActivity, PrintSettingMessageObserver(this@PrintSettingActivity))
            loading.observe(this@PrintSettingActivity, PrintSettingProgressObserver(this@PrintSettingActivity))
            resultText.observe(this@PrintSettingActivity, DeliveryTimeObserver(this@PrintSettingActivity))
        }

        // Loaded once per creation through the shop view model, separately from the print setting
        // fetched on each resume.
        configService.loadSettingOptions()
    }

    override fun initView() {
        rv_bind.adapter = adapter

        adapter.setOnItemClickListener(PrintItemClickListener(this))

        img_meituan_auto.setOnClickListener(AutoOrderClickListener(this))
        img_auto_print.setOnClickListener(AutoPrintToggleClick(this))

        ll_food_top_print.setOnClickListener(BindingPrintClickListener(this))
        ll_hc_fd_print.setOnClickListener(PrintSettingBindClick(this))

        tv_print_delivery_time.setOnClickListener(ChargeFragment(this))

    }

    /**
     * Each time the screen resumes, it turns on loading, posts post=0 in a signed body and passes
     * the reply to PrintSettingCallback. It then calls setPrintOpen with 0 and an empty string.
     */
    override fun onResume() {
        super.onResume()
        // 加载打印设置
        viewModel.run {
            loading.value = true
            val params: MutableMap<String, Any> = LinkedHashMap()
            params["post"] = 0
            repository.applySchedulers(repository.printService.getAutoPrintSetting(repository.buildSignedBody(params)))
                ?.subscribe(PrintSettingCallback(this))
        }
        viewModel.setPrintOpen(0, "")
    }
}
