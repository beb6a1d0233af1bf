/*
 * Settings screen. In initView it attaches click listeners to two toggle images and five text
 * fields. In initData it attaches the more-section listener, observes errorMessage, loading,
 * setting and settingOption, and calls loadSettingOptions once. saveSetting(0) runs from onResume,
 * so it repeats on every return to the foreground, while the options load only once per creation.
 */
package com.zenrarel.delivery.ui.user

import app.ui.listener3.AutoBottomClick
import app.ui.listener3.DeliverySelectClickListener
import app.ui.listener3.DeliverySelectListClickListener
import app.ui.listener3.SettingDouDiAutoTipsClickListener
import app.ui.listener3.SettingDouDiDeliveryTimeClickListener
import app.ui.listener3.SettingDouDiLoadingObserver
import app.ui.listener3.SettingDouDiMoreClickListener
import app.ui.listener3.SettingDouDiToastObserver
import app.ui.listener3.SettingDouDiUpdater
import app.ui.listener3.SettingOptionNoopObserver
import app.ui.listener3.TipsMoneyClickListener
import app.ui.listener3.TipsTimeListClickListener
import app.delivery.viewmodel.DeliveryShopViewModel

import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity

import kotlinx.android.synthetic.main.activity_setting_doudi.*

import org.koin.android.ext.android.inject

/**
 * 抖递设置
 */
class SettingDouDiActivity : MtBaseActivity() {

    val viewModel by inject<DeliveryShopViewModel>()

    override fun initView() {
        //自动接单
        img_auto_bottom.setOnClickListener(AutoBottomClick(this))
        //自动招募配送员
        img_auto_tips.setOnClickListener(SettingDouDiAutoTipsClickListener(this))
        //自动接单时间
        tv_auto_bottom_time.setOnClickListener(DeliverySelectListClickListener(this))
        //预约接单
        tv_bottom_order_time.setOnClickListener(SettingDouDiDeliveryTimeClickListener(this))
        //自动招募时间
        tv_auto_tips_time.setOnClickListener(TipsTimeListClickListener(this))
        //招募金额
        tv_tips.setOnClickListener(TipsMoneyClickListener(this))
        //招募时精选
        tv_delivery_select.setOnClickListener(DeliverySelectClickListener(this))
    }

    override fun initData() {
        //更多
        layout_more.setOnClickListener(SettingDouDiMoreClickListener(this))
        viewModel.errorMessage.observe(this, SettingDouDiToastObserver(this))
        viewModel.loading.observe(this, SettingDouDiLoadingObserver(this))
        viewModel.setting.observe(this, SettingDouDiUpdater(this))
        // settingOption is observed by a shared singleton INSTANCE instead of by an observer tied
        // to this activity.
        viewModel.settingOption.observe(this, SettingOptionNoopObserver.INSTANCE)

        viewModel.loadSettingOptions()
    }

    override fun getLayoutId(): Int
        = R.layout.activity_setting_doudi

    /**
     * Because onResume also follows the first creation, saveSetting(0) runs on the initial display
     * as well as on every later return.
     */
    override fun onResume() {
        super.onResume()
        // refresh shop settings when returning to this screen
        viewModel.saveSetting(0)
    }
}
