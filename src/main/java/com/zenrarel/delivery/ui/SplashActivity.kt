/*
 * Splash screen that observes config from an injected view model and requests it only when a user
 * is logged in. After a one-second delay it checks login again and opens either the main screen or
 * login, then finishes. If it was started with the brought-to-front flag, it finishes at once in
 * onCreate.
 */
package com.zenrarel.delivery.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.base.UserSession
import app.ui.listener2.SplashConfigObserver
import app.delivery.viewmodel.DeliveryShopViewModel
import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import com.zenrarel.delivery.ui.login.LoginActivity
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.util.AppUtils

class SplashActivity : MtBaseActivity() {

  private val viewModel: DeliveryShopViewModel by inject()

  companion object{
    const val DEFAULT_FLAG = 0
  }

  override fun initStatusBar() {
    ImmersionBar.with(this)
      .transparentStatusBar()
      .init()
  }

  override fun getLayoutId() = R.layout.activity_splash

  override fun initView() {

  }

  override fun initData() {
    // The observer is attached before loadConfig is called, so the result of that request reaches
    // SplashConfigObserver.
    viewModel.config.observe(this, SplashConfigObserver(this@SplashActivity))
    if(UserSession.isLoggedIn(this)) {
      viewModel.loadConfig()
    }
    // The launch is tied to lifecycleScope, so if the activity is destroyed before the delay ends,
    // no navigation happens.
    lifecycleScope.launch {
      delay(1000)
      if(UserSession.isLoggedIn(this@SplashActivity))  {
        AppUtils.startActivity(this@SplashActivity, MainActivity::class.java)
      }else{
        AppUtils.startActivity(this@SplashActivity, LoginActivity::class.java)
      }
      finish()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The flag is set when an existing task is brought forward, so this splash closes instead of
    // routing again.
    if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
      finish()
    }
  }
}
