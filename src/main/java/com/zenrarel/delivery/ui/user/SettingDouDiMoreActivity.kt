/*
 * Only supplies its layout: initView and initData are empty, so this screen wires no listeners,
 * observers or requests.
 */
package com.zenrarel.delivery.ui.user

import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity

/**
 * 抖递设置-更多
 */
class SettingDouDiMoreActivity : MtBaseActivity() {

    override fun initView() {
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int
        = R.layout.activity_setting_doudi_more
}
