/*
 * Only supplies its layout: initView and initData are empty, so the screen registers no listeners,
 * observers or requests.
 */
package com.zenrarel.delivery.ui.user

import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity

/**
 * 自动接单模式-更多
 */
class SettingAutoModeMoreActivity : MtBaseActivity() {

    override fun initView() {
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int
        = R.layout.activity_setting_auto_mode_more

}
