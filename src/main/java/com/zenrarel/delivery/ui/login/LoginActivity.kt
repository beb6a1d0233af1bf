/*
 * Runs the login screen, which has phone and code fields, a send-code button, a login button and a
 * privacy page shown in a dialog at start. initData subscribes observers to the LoginViewModel
 * streams for code sent, user info, errors and loading, and to DeliveryShopViewModel's config;
 * each observer is built around this activity. initView wires the click listeners and registers
 * the activity as the TextWatcher of both input fields, so afterTextChanged decides when login can
 * be pressed. Any timer held in countDownTimer is cancelled on destroy.
 */
package com.zenrarel.delivery.ui.login

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.webkit.WebSettings
import app.login.CountdownStartObserver
import app.login.FinishActivityClick
import app.login.LoginClick
import app.login.LoginLoadingObserver
import app.login.LoginSuccessObserver
import app.login.LoginToastObserver
import app.login.PasswordVisibilityClick
import app.login.RegisterNavClick
import app.login.SendLoginCodeClick
import app.login.UserInfoObserver
import app.login2.LoginViewModel
import app.delivery.viewmodel.DeliveryShopViewModel
import app.ui.listener.WebDialog
import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_login.*
import org.koin.android.ext.android.inject

class LoginActivity: MtBaseActivity(), TextWatcher {

    override fun getLayoutId() = R.layout.activity_login

    /**
     * Kept here so onDestroy can cancel it; it stays null until something assigns a timer.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Empty override that does not call super, so pressing back does nothing on this screen.
     */
    override fun onBackPressed() {

    }

    /*登录*/
    val viewModelLazy: LoginViewModel by inject()

    /**
     * Alias for viewModelLazy; both resolve to the same injected instance.
     */
    val viewModel: LoginViewModel
        get() = viewModelLazy

    val authViewModelLazy: DeliveryShopViewModel by inject()

    override fun initData() {
        // LoginSuccessObserver is fed by DeliveryShopViewModel's config, not by a LoginViewModel
        // field.
        authViewModelLazy.config.observe(this, LoginSuccessObserver(this))
        viewModel.codeSent.observe(this, CountdownStartObserver(this))
        viewModel.userInfo.observe(this, UserInfoObserver(this))
        viewModel.errorMessage.observe(this, LoginToastObserver(this))
        viewModel.loading.observe(this, LoginLoadingObserver(this))
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
                .titleBar(iv_back)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .init()
    }

    override fun initView() {
        iv_back.setOnClickListener(FinishActivityClick(this))
        tv_send.setOnClickListener(SendLoginCodeClick(this))
        tv_ok.setOnClickListener(LoginClick(this))
        img_eya.setOnClickListener(PasswordVisibilityClick(this))
        tv_register.setOnClickListener(RegisterNavClick(this))
        et_phone.addTextChangedListener(this)
        et_code.addTextChangedListener(this)
        // Fires the password-visibility listener once at start, so the field begins in whatever
        // state that listener sets.
        img_eya.callOnClick()

        val webDialog= WebDialog(this)
        // The dialog is shown only when it is not already showing, and it is shown before its
        // WebView settings change and the page loads.
        if(!webDialog.isShowing){
            webDialog.show()
            val settings = webDialog.webView.getSettings()
            // SINGLE_COLUMN together with a wide viewport and overview mode fits the page to the
            // screen width.
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
            //使图片适合webView大小
            settings.setUseWideViewPort(true)
            //缩放至屏幕的大小
            settings.setLoadWithOverviewMode(true)
            webDialog.webView.loadUrl("https://api.example/v1/main/privacy1.html")
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops timer callbacks from touching views after the activity is gone.
        countDownTimer?.cancel()
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(p0: Editable?) {
        // Enabled only when the phone has more than 10 characters and the code more than 3. For
        // example, 11 and 4 enables it, but 10 and 4 does not. Both fields share this watcher, so
        // an edit to either one re-checks the rule.
        tv_ok.isEnabled =et_phone.length() > 0 && et_phone.length()>10   && et_code.length() > 0 && et_code.length()>3
    }

    companion object{
        const val DEFAULT_FLAG=0
    }

}
