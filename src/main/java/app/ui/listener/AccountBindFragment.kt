/*
 * Builds a delivery-account bind dialog that shows either an unbind button set or a bind button
 * set, chosen from `bindEntry.is_openmtpt` and `showUnbind`. `initView` does three things: it
 * picks that set, loads `bindEntry.img`, and hands `this` to separate click listener and observer
 * classes. Those classes react to user taps and to the `errorMessage`, `loading`, `resultText` and
 * `flagSuccess` LiveData of the shared view model.
 */
package app.ui.listener

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.base.ui.BindPresenter
import app.delivery.viewmodel.DeliveryShopViewModel
import app.util.AppUtils
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.DeliveryBindEntry
import org.koin.android.ext.android.inject

/**
 * 说明: 使用者绑定配送商弹出框
 */
class AccountBindFragment(
    /**
     * 绑定信息
     */
    var bindEntry: DeliveryBindEntry,
    /**
     * 使用者账号
     */
    val account: String?,
    /**
     * 使用者手机
     */
    val phone: String?,
    /**
     * 是否显示解绑界面
     */
    var showUnbind: Boolean = false
) : BindPresenter() {

    /**
     * Resolved lazily through Koin on first access, which happens inside `initView`.
     */
    val viewModel: DeliveryShopViewModel by inject()

    override fun getLayoutId(): Int = R.layout.fragment_account_bind

    override fun initView() {
        // The unbind set appears only when `is_openmtpt` is exactly 1 and `showUnbind` is false.
        // For example, `is_openmtpt` 1 with `showUnbind` true, or `is_openmtpt` 0, both take the
        // bind branch.
        if (bindEntry.is_openmtpt == 1 && !showUnbind) {
            view?.findViewById<View>(R.id.tv_unbind)!!.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.tv_unbind_ok)!!.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.tv_bind)!!.visibility = View.GONE
            view?.findViewById<View>(R.id.tv_bind_ok)!!.visibility = View.GONE
            // `account?.isEmpty() != false` is true for null and for "", so both hide the link,
            // while "abc" shows it.
            view?.findViewById<View>(R.id.tv_change_account)!!.visibility = if (account?.isEmpty() != false) View.GONE else View.VISIBLE
            //切换账号
            view?.findViewById<TextView>(R.id.tv_change_account)!!.setOnClickListener(ChangeAccountClickListener(this))
        } else {
            // This branch leaves `tv_change_account` at its layout default and attaches no
            // listener to it.
            view?.findViewById<View>(R.id.tv_unbind)!!.visibility = View.GONE
            view?.findViewById<View>(R.id.tv_unbind_ok)!!.visibility = View.GONE
            view?.findViewById<View>(R.id.tv_bind)!!.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.tv_bind_ok)!!.visibility = View.VISIBLE
        }

        // Runs for both branches. Each `!!` throws if `view` is still null or the id is missing,
        // so `initView` must run after the layout exists.
        AppUtils.loadImage(view?.findViewById<ImageView>(R.id.img_dd)!!, bindEntry.img)
        view?.findViewById<ImageView>(R.id.tv_cancel)!!.setOnClickListener(CloseClickListener3(this))

        //确认绑定
        view?.findViewById<AppCompatButton>(R.id.tv_bind_ok)!!.setOnClickListener(ChannelClickListenerY(this))

        //确认解绑
        view?.findViewById<AppCompatButton>(R.id.tv_unbind_ok)!!.setOnClickListener(QueryClickListener(this))

        // The fragment is the lifecycle owner, so these observers receive updates only while it is
        // active and are dropped when it is destroyed.
        viewModel.apply {
            errorMessage.observe(this@AccountBindFragment, MessageToastObserver(this@AccountBindFragment))
            loading.observe(this@AccountBindFragment, ToggleObserverY(this@AccountBindFragment))
            resultText.observe(this@AccountBindFragment, MessageObserver(this@AccountBindFragment))
            flagSuccess.observe(this@AccountBindFragment, BindUpdateObserverY(this@AccountBindFragment))
        }
    }
}
