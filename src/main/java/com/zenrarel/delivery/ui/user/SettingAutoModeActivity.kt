/*
 * Wires click listeners for the more section, the timely and delivery order text fields, and three
 * toggle images, then observes the view model and loads its data. Unlike SettingActivity and
 * SettingDouDiActivity, it calls saveSetting(0) only once, from initData, together with
 * loadSettingOptions. Returning to this screen therefore repeats neither call.
 */
package com.zenrarel.delivery.ui.user

import app.ui.listener3.AutoModeEntryObserver
import app.ui.listener3.AutoModeLoadingObserver
import app.ui.listener3.AutoModeMoreClickListener
import app.ui.listener3.AutoModeToastObserver
import app.ui.listener3.AutoOptimalPriceClickListener
import app.ui.listener3.DeliveryOrderToggleClick
import app.ui.listener3.DeliveryTimeClickListener
import app.ui.listener3.SendTimePickerClickListener
import app.ui.listener3.SettingAutoModeObserver
import app.ui.listener3.TimelyOrderClickListener
import app.delivery.viewmodel.DeliveryShopViewModel

import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity

import kotlinx.android.synthetic.main.activity_setting_auto_mode.*

import org.koin.android.ext.android.inject

/**
 * 自动接单模式
 */
class SettingAutoModeActivity : MtBaseActivity() {

    val viewModel by inject<DeliveryShopViewModel>()

    override fun initView() {
        //展开更多设置
        layout_more.setOnClickListener(AutoModeMoreClickListener(this))
        //即时单
        tv_send_timely_order.setOnClickListener(SendTimePickerClickListener(this))
        //预约接单
        tv_send_delivery_order.setOnClickListener(DeliveryTimeClickListener(this))
        img_timely_order.setOnClickListener(TimelyOrderClickListener(this))
        img_delivery_order.setOnClickListener(DeliveryOrderToggleClick(this))
        //全天候最优价
        img_auto_optimal_price.setOnClickListener(AutoOptimalPriceClickListener(this))
    }

    override fun initData() {
        viewModel.errorMessage.observe(this, AutoModeToastObserver(this))
        viewModel.loading.observe(this, AutoModeLoadingObserver(this))
        viewModel.setting.observe(this, SettingAutoModeObserver(this))
        // settingOption goes to a shared instance object rather than to a new observer built
        // around this activity.
        viewModel.settingOption.observe(this, AutoModeEntryObserver.instance)

        // Both calls come after all four observers are registered, with the setting call first and
        // the options call second.
        viewModel.saveSetting(0)
        viewModel.loadSettingOptions()
    }

    override fun getLayoutId(): Int
        = R.layout.activity_setting_auto_mode

}
