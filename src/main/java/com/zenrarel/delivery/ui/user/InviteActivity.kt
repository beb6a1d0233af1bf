/*
 * Shows an invite screen for following a shop. initData wires observers to two injected view
 * models, starts the shop list load and requests an order QR code. initView shows the cached
 * user's avatar and attaches the click listeners. Observers and listeners get the activity itself,
 * so they can read and write its public fields shopMenus, selectedShop and refreshing.
 * loadInviteCode should only run once selectedShop holds a shop with a shop_id, because both are
 * dereferenced with !!.
 */
package com.zenrarel.delivery.ui.user

import app.delivery.order.OrderViewModel
import app.ui.listener3.InviteImageSaver
import app.ui.listener3.InviteLoadingObserver
import app.ui.listener3.InviteMenuClickListener
import app.ui.listener3.InviteMessageObserver
import app.ui.listener3.InviteQrObserver
import app.ui.listener3.InviteQrObserver2
import app.ui.listener3.InviteShopClickListener
import app.ui.listener3.InviteShopObserver
import app.ui.listener3.StoragePermissionClickListener
import app.data.repo.EsRepository
import app.delivery.viewmodel.InviteQrCallback
import app.delivery.viewmodel.InviteViewModel
import app.base.UserSession

import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import com.zenrarel.delivery.entity.ShopMenuEntry
import com.zenrarel.delivery.entity.UserInfoEntity
import com.gyf.immersionbar.ImmersionBar

import kotlinx.android.synthetic.main.activity_invite.*

import org.koin.android.ext.android.inject

import app.util.AppUtils

/**
 * Description 邀请关注界面
 */
class InviteActivity : MtBaseActivity() {
    /**
     * While this is null, loadInviteCode returns without sending any request.
     */
    var shopMenus: List<ShopMenuEntry>? = null
    var refreshing = true
    /**
     * Whenever loadInviteCode runs with shopMenus set, this and its shop_id must be non-null, or
     * the !! throws NullPointerException.
     */
    var selectedShop: ShopMenuEntry? = null
    /**
     * Both view models are resolved from Koin lazily, on first access.
     */
    val viewModel: InviteViewModel by inject()
    val infoViewModel: OrderViewModel by inject()
    override fun getLayoutId() = R.layout.activity_invite

    override fun initData() {
        initStatusBar()
        viewModel.error.observe(this, InviteMessageObserver(this))
        viewModel.loading.observe(this, InviteLoadingObserver(this))
        viewModel.inviteQr.observe(this, InviteQrObserver(this))
        viewModel.inviteCodeEvent.observe(this, InviteImageSaver(this))
        viewModel.inviteQrSecond.observe(this, InviteQrObserver2(this))
        infoViewModel.shopMenus.observe(this, InviteShopObserver(this))
        // Starts the shop list request; its result comes back through the shopMenus observer
        // registered just above.
        infoViewModel.loadShopMenus()
        val inviteViewModel = viewModel
        val repository: EsRepository = inviteViewModel.esRepository
        val params = LinkedHashMap<String, Any>()
        // Calls the order QR service through the invite view model's repository with an empty,
        // signed parameter map. The response goes to an InviteQrCallback bound to that same view
        // model, so it feeds the inviteQr observers. The ?. skips subscribing if applySchedulers
        // returns null.
        repository.applySchedulers(repository.esService.showOrderQrCode(repository.buildSignedBody(params)))
            ?.subscribe(InviteQrCallback(inviteViewModel))
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).barColor(android.R.color.white).autoStatusBarDarkModeEnable(true)
            .fitsSystemWindows(true).init()
    }

    override fun initView() {
        // Load the cached user info once, guarded against concurrent initialization
        if (UserSession.userInfo == null) {
            // The outer check skips locking once the info is cached. The inner check stops a
            // second load if another thread filled it while this one waited for the lock.
            synchronized(UserSession::class.java) {
                if (UserSession.userInfo == null) {
                    UserSession.userInfo = UserSession.loadUserInfo(this)
                }
            }
        }
        // With no stored user info, the avatar keeps whatever the layout shows.
        val userInfo: UserInfoEntity? = UserSession.userInfo
        userInfo?.let {
            AppUtils.loadImage(img_avatar, it.avatar, R.drawable.ic_avatar_default, true)
        }
        tv_shop_info.setOnClickListener(InviteMenuClickListener(this))
        tv_share_qr.setOnClickListener(InviteShopClickListener(this))
        tv_save_qr.setOnClickListener(StoragePermissionClickListener(this))
    }

    override fun onPermissionsGranted(requestCode: Int) {
        when (requestCode) {
            // Only request code 104 leads to a load; grants for any other code are ignored.
            104 -> loadInviteCode()
        }
    }

    fun loadInviteCode() {
        if (shopMenus != null) {
            refreshing = true
            viewModel.loadInviteCode(selectedShop!!.shop_id!!)
        }
    }
}
