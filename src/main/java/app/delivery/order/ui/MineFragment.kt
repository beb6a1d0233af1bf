/*
 * Builds the account screen. observeData connects five view-model LiveData streams to observers,
 * shows the cached user info and sends a signed version check. initView attaches one click
 * listener to each menu entry. User info is read from UserSession, which is filled from the
 * context only when it is still empty. onResume asks the server for fresh user info through the
 * repository each time the fragment resumes. The network responses go to VersionCallback and
 * UserInfoCallback, and each of them is built with the same view model the observers watch.
 */
package app.delivery.order.ui

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import app.base.UserSession
import app.delivery.adapter.BannerPagerAdapter
import app.delivery.adapter.ChargeAdapter
import app.base.ui.BaseFragment
import app.delivery.viewmodel.DeliveryShopViewModel
import app.delivery.viewmodel.UserInfoCallback
import app.delivery.viewmodel.VersionCallback
import app.util.AppUtils
import com.zenrarel.delivery.R
import org.koin.android.ext.android.inject

class MineFragment : BaseFragment() {
    val viewModel : DeliveryShopViewModel by inject()

    override fun observeData() {
        // Clears the shared static initialized flag on BannerPagerAdapter each time the observers
        // are set up.
        BannerPagerAdapter.initialized = false
        viewModel.loading.observe(this, LoadingStateObserver(this))
        viewModel.userInfo.observe(this, UserInfoObserver(this))
        viewModel.featureEnabled.observe(this, LoginRedirectObserver(this))
        viewModel.errorMessage.observe(this, TextMessageObserver(this))
        viewModel.versionResult.observe(this, VersionUpdateObserver(this))

        // Fills the name and avatar from UserSession right away, whatever the network requests do.
        loadUserInfo()

        //检查版本更新
        val model = viewModel
        val repository = model.repository
        val params = LinkedHashMap<String, Any>()
        // The value sent here, 34, is the same build number shown in tv_version in initView, so
        // the two should stay in step.
        params["version"] = 34
        // applySchedulers returns a nullable value; when it is null, nothing is subscribed and no
        // version result arrives.
        repository.applySchedulers(repository.userService.getVersion(repository.buildSignedBody(params)))
            ?.subscribe(VersionCallback(model))
    }

    fun loadUserInfo() {
        val context = context
        // Double-checked locking on the UserSession class. The outer null check skips the lock
        // when info is already present. The inner check stops a second load if another thread
        // filled it in while this one waited.
        if (UserSession.userInfo == null) {
            synchronized(UserSession::class.java) {
                if (UserSession.userInfo == null) {
                    // A detached fragment has a null context, so nothing is loaded, and the
                    // display block below is skipped if userInfo is still null.
                    if (context != null) {
                        UserSession.userInfo = UserSession.loadUserInfo(context)
                    }
                }
            }
        }
        UserSession.userInfo?.let {
            // requireView throws if it is called before the view exists or after it has been
            // destroyed.
            val iv = requireView().findViewById<ImageView>(R.id.img_avatar)
            AppUtils.loadImage(iv, it.avatar, R.drawable.ic_head)
            requireView().findViewById<TextView>(R.id.tv_name).text = it.business_name
        }
    }

    override fun initView() {
        //app版本信息
        requireView().findViewById<TextView>(R.id.tv_version).text = "当前版本：1.2.2(34)"
        //点击充值
        requireView().findViewById<TextView>(R.id.tv_recharge).setOnClickListener(ChargeListClickListener(this))
        //点击账户明细
        requireView().findViewById<TextView>(R.id.tv_transaction).setOnClickListener(TransactionClickListener(this))
        //点击平台管理
        requireView().findViewById<TextView>(R.id.tv_platform_manager).setOnClickListener(PlatformManagerClick(this))
        //点击商城管理
        requireView().findViewById<TextView>(R.id.tv_shop_manager).setOnClickListener(AccountClickListener(this))
        //点击配送管理
        requireView().findViewById<TextView>(R.id.tv_delivery_manager).setOnClickListener(DeliveryManagerClickListener(this))
        //点击功能设置
        requireView().findViewById<TextView>(R.id.tv_setting).setOnClickListener(SettingClickListener(this))
        //点击联系客服
        requireView().findViewById<TextView>(R.id.tv_service).setOnClickListener(ServiceClickListener(this))
        //点击打印设置
        requireView().findViewById<TextView>(R.id.tv_print).setOnClickListener(PrintSettingClick(this))
        //点击pc版商城管理
        requireView().findViewById<TextView>(R.id.tv_pc).setOnClickListener(ComputerClickListener(this))
        //点击邀请客户
        requireView().findViewById<TextView>(R.id.tv_invite).setOnClickListener(InviteClickListener(this))
        //点击隐私协议
        requireView().findViewById<TextView>(R.id.tv_privacy).setOnClickListener(PrivacyPolicyClick(this))
        // Adds underline to the existing paint flags, keeping the others set.
        requireView().findViewById<TextView>(R.id.tv_privacy).paint.let { it.flags = it.flags or Paint.UNDERLINE_TEXT_FLAG }

        //点击退出登录
        requireView().findViewById<TextView>(R.id.tv_logout).setOnClickListener(LogoutClickListener(this))
    }

    /**
     * 加载账户信息
     */
    fun refreshOrderStats() {
        val model = viewModel
        val repository = model.repository
        // Sends an empty parameter map through buildSignedBody to getUserInfo, and
        // UserInfoCallback is given the view model to handle the reply.
        val params = LinkedHashMap<String, Any>()
        repository.applySchedulers(repository.userService.getUserInfo(repository.buildSignedBody(params)))
            ?.subscribe(UserInfoCallback(model))
    }

    override fun getLayoutId() = R.layout.fragment_mine

    override fun loadData() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so user info is requested again each time the screen comes back to
        // the foreground.
        refreshOrderStats()
    }

    companion object {
        const val MODE_DEFAULT = 0
    }

    /**
     * JvmField exposes chargeAdapter to Java callers as a plain public field, with no getter or
     * setter.
     */
    @JvmField
    var chargeAdapter: ChargeAdapter? = null

}
