/*
 * Settings hub screen. initView attaches one click listener to each setting row or toggle image,
 * passing this activity, and initData observes the view model's errorMessage, loading and setting
 * values. saveSetting(0) is called from onResume rather than initData, so it repeats each time the
 * screen returns to the foreground, not only on first display.
 */
package com.zenrarel.delivery.ui.user

import app.ui.listener3.BarCodeToggleClick
import app.ui.listener3.DeliveryWhiteClickListener
import app.ui.listener3.DouDiSettingClick
import app.ui.listener3.OrderCancelToggleClickListener
import app.ui.listener3.SettingAutoModeClickListener
import app.ui.listener3.SettingExceptionClick
import app.ui.listener3.SettingGoodImageClickListener
import app.ui.listener3.SettingLoadingObserver
import app.ui.listener3.SettingNoteClickListener
import app.ui.listener3.SettingObserver
import app.ui.listener3.SettingToastObserver
import app.ui.listener3.ShipperCancelToggleListener
import app.ui.listener3.ShipperPositionClick
import app.ui.listener3.ShippingTbToggleClickListener
import app.delivery.viewmodel.DeliveryShopViewModel

import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity

import kotlinx.android.synthetic.main.activity_setting.*

import org.koin.android.ext.android.inject

/**
 * 设置中心
 */
class SettingActivity : MtBaseActivity() {

    /**
     * Koin resolves the view model lazily, on the first access to this property, which here
     * happens in initData.
     */
    val viewModel by inject<DeliveryShopViewModel>()

    override fun initView() {
        //自动接单
        layout_auto_mode.setOnClickListener(SettingAutoModeClickListener(this))
        //抖递设置
        layout_doudi.setOnClickListener(DouDiSettingClick(this))
        // Like every row in this method, these two toggle images hand the activity itself to their
        // listener, not a view or a value.
        img_shipper_cancel.setOnClickListener(ShipperCancelToggleListener(this))
        //商家操作取消订单
        img_order_cancel.setOnClickListener(OrderCancelToggleClickListener(this))
        img_shipping_tb.setOnClickListener(ShippingTbToggleClickListener(this))
        //商家位置信息
        img_shipper_position.setOnClickListener(ShipperPositionClick(this))
        //是否显示商品条形码
        img_is_bar_code.setOnClickListener(BarCodeToggleClick(this))
        //使用精美图搭配
        img_is_good_img.setOnClickListener(SettingGoodImageClickListener(this))
        //异常状态推送
        layout_exception.setOnClickListener(SettingExceptionClick(this))
        //不配送名单
        layout_nodelivery_while_list.setOnClickListener(DeliveryWhiteClickListener(this))
        //营业通告
        layout_note.setOnClickListener(SettingNoteClickListener(this))
    }

    override fun initData() {
        viewModel.errorMessage.observe(this, SettingToastObserver(this))
        viewModel.loading.observe(this, SettingLoadingObserver(this))
        viewModel.setting.observe(this, SettingObserver(this))
    }

    override fun getLayoutId(): Int
        = R.layout.activity_setting

    /**
     * onResume also runs right after the first creation, so saveSetting(0) fires on first display
     * and again whenever the user comes back from another activity.
     */
    override fun onResume() {
        super.onResume()
        viewModel.saveSetting(0)
    }

}
