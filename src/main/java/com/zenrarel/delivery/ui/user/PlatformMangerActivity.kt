/*
 * Shows platform navigation as a tab list next to a ViewPager of fragments. The view model's
 * platform result is handled by PlatformEntryObserver, and tab taps go to
 * PlatformTabClickListener. The highlighted tab follows whichever page is selected. pages holds
 * the pager's fragments, and onResume asks the fragment on the current page to refresh.
 */
package com.zenrarel.delivery.ui.user

import androidx.viewpager.widget.ViewPager

import app.base.ui.BaseFragment
import app.delivery.adapter.PlatformNavAdapter
import app.ui.listener3.PlatformEntryObserver
import app.ui.listener3.PlatformLoadingObserver
import app.ui.listener3.PlatformMessageObserver
import app.ui.listener3.PlatformNavFragment
import app.ui.listener3.PlatformTabClickListener
import app.delivery.viewmodel.DeliveryShopViewModel

import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity

import kotlinx.android.synthetic.main.activity_platform_mangar.*

import org.koin.android.ext.android.inject

/**
 * Description 平台管理
 */

class PlatformMangerActivity : MtBaseActivity(), ViewPager.OnPageChangeListener {
    override fun getLayoutId() = R.layout.activity_platform_mangar
    val viewModel: DeliveryShopViewModel by inject()
    val pages = mutableListOf<BaseFragment>()
    val navAdapter by lazy { PlatformNavAdapter() }
    override fun initData() {
        viewModel.errorMessage.observe(this, PlatformMessageObserver(this))
        viewModel.loading.observe(this, PlatformLoadingObserver(this))
        viewModel.platform.observe(this, PlatformEntryObserver(this))
        viewModel.loadPlatform("")
    }

    override fun initView() {
        rv_menu.adapter = navAdapter
        // This layout is shown while the adapter has no platforms.
        navAdapter.setEmptyView(R.layout.layout_empty)
        navAdapter.setOnItemClickListener(PlatformTabClickListener(this))
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // The tab at the same index as the page becomes selected, so pages and tabs must stay in
        // the same order. A full notify redraws every row, which also clears the old highlight.
        navAdapter.selectedNav = navAdapter.getItem(position)
        navAdapter.notifyDataSetChanged()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onResume() {
        super.onResume()
        // The guard skips the refresh until pages exist. The cast expects every page to be a
        // PlatformNavFragment; any other type throws ClassCastException.
        if (pages.isNotEmpty()) {
            (pages[viewpager.currentItem] as PlatformNavFragment).refreshNav()
        }
    }
}
