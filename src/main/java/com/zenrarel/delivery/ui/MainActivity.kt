/*
 * Main tabbed screen: a four-tab bottom bar and a ViewPager show four fragments in the same order,
 * and the third page depends on a stored "static_key" string, showing a web fragment for that URL
 * when it is non-empty and a bill summary otherwise. The activity registers on EventBus in
 * initView and unregisters in onDestroy. While registered, a token error or a LogoutEvent clears
 * the session, opens login and finishes the activity. The back key exits only on a second press
 * within two seconds.
 */
package com.zenrarel.delivery.ui

import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast
import app.base.ui.BaseFragment
import app.delivery.adapter.FragmentsAdapter
import app.base.UserSession
import app.ui.listener2.MainPageChangeListener
import app.ui.listener2.MainTabSelectListener
import app.ui.listener2.WebFragment
import app.bill.ui.BillSummaryFragment
import app.delivery.order.ui.BillFragment
import app.delivery.order.ui.MineFragment
import app.delivery.order.ui.OrderFragment
import app.delivery.order.OrderViewModel
import com.zenrarel.common.entity.TokenErrorEvent
import com.zenrarel.delivery.App
import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import com.zenrarel.delivery.entity.TabEntity
import com.zenrarel.delivery.event.LogoutEvent
import com.zenrarel.delivery.ui.login.LoginActivity
import com.zenrarel.delivery.widget.BottomBarLayout
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.AppUtils

class MainActivity : MtBaseActivity() {

  /**
   * Window in milliseconds within which a second back press exits.
   */
  private val backPressInterval = 2000
  /**
   * Time of the last back press that showed the toast; starting at 0 means the first press always
   * shows it.
   */
  var lastBackPressTime : Long = 0

  override fun getLayoutId() = R.layout.activity_main


  override fun initData() {
    App.getInstance().connectSocket()
  }

  /**
   * Lazy, so the session is first read when initView builds the adapter; the list order must match
   * the tab order added in initView.
   */
  val fragments: List<BaseFragment> by lazy {
    val webUrl = UserSession.readString(App.getInstance(), "static_key")
    listOf<BaseFragment>(
        OrderFragment(),
        BillFragment(),
        if (webUrl.isNullOrEmpty())BillSummaryFragment() else WebFragment().apply { arguments = Bundle().apply { putString("url", webUrl) } },
        MineFragment()
    )
  }

  override fun initView() {
    OrderViewModel.enabled = false
    // Registration must come before any event can reach the two @Subscribe handlers below, and it
    // is paired with the unregister in onDestroy.
    EventBus.getDefault().register(this)

    val mTabEntities = ArrayList<TabEntity>()
    mTabEntities.add(TabEntity(
        R.drawable.selector_tab_order, R.drawable.selector_text_order, "订单"))
    mTabEntities.add(TabEntity(
        R.drawable.selector_tab_order_record, R.drawable.selector_text_order_record, "记录"))
    mTabEntities.add(TabEntity(
        R.drawable.selector_tab_data, R.drawable.selector_text_data, "数据"))
    mTabEntities.add(TabEntity(
        R.drawable.selector_tab_mine, R.drawable.selector_text_mine, "我的"))
    layout_bottom_bar.setTabList(mTabEntities)
    layout_bottom_bar.setOnItemClickListener(MainTabSelectListener(this@MainActivity))

    // With four pages, a limit of 4 keeps every fragment alive, so switching tabs does not
    // recreate them.
    viewpager.offscreenPageLimit = 4
    val adapter = FragmentsAdapter(supportFragmentManager, fragments)
    viewpager.adapter = adapter
    viewpager.addOnPageChangeListener(MainPageChangeListener(this@MainActivity))
    layout_bottom_bar.let {
      // 默认选中第一个标签
      if (it.childCount > 1) {
        it.clearSelection()
        it.getChildAt(0)?.performClick()
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Example: the last press was at 0 and a press comes at 5000, a gap over 2000, so the toast
      // shows and 5000 is stored; a press at 6500 gives a gap of 1500, so the activity finishes.
      if(System.currentTimeMillis() - lastBackPressTime > backPressInterval) {
        Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show()
        lastBackPressTime = System.currentTimeMillis();
      } else {
        finish()
      }

      // The back key is consumed in both branches, so super never handles it.
      return true;
    }
    return super.onKeyDown(keyCode, event)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onTokenEvent(event: TokenErrorEvent?) {
    // A null event is ignored; otherwise the user is told to log in again, the session is cleared,
    // login is opened and this screen closes.
    event?.let {
      AppUtils.showToast(this, "请重新登录")
      UserSession.clearSession(this)
      AppUtils.startActivity(this, LoginActivity::class.java)
      finish();
    }

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onUnRegEvent(event: LogoutEvent?) {
    // Does the same as the token handler without the toast, but starts login before clearing the
    // session.
    event?.let {
      AppUtils.startActivity(this, LoginActivity::class.java)
      UserSession.clearSession(this)
      finish();
    }
  }
}
