/*
 * Lets the user choose between two channel layouts and then confirm a bind. The first layout is
 * preselected by simulating a click on it. Taps are handled by listener classes that receive the
 * fragment. Errors and loading state come from the injected view model. An optional completion
 * callback is stored through the chainable `setOnDone`.
 */
package app.ui.listener

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import app.base.ui.BindPresenter
import app.delivery.viewmodel.DeliveryShopViewModel
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.DeliveryBindEntry
import org.koin.android.ext.android.inject

/**
 * 配送商渠道选择弹出框
 */
class BindWayPickerFragment(
    /**
     * 要绑定的配送商
     */
    var bindEntry: DeliveryBindEntry,
    /**
     * 使用者账号
     */
    var account: String?,
    /**
     * 使用者手机
     */
    var phone: String?,
    /**
     * 是否绑定了账号
     */
    var bound: Boolean,
) : BindPresenter() {

    /**
     * Injected lazily with Koin; it is private, so only this class reaches it directly.
     */
    private val viewModel: DeliveryShopViewModel by inject()

    /** 绑定完成的回调 */
    private var onDone: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.fragment_choose_way_bind

    override fun initView() {
        view?.findViewById<ImageView>(R.id.tv_cancel)!!.setOnClickListener(DismissClickListener5(this))
        view?.findViewById<LinearLayout>(R.id.layout_way1)!!.setOnClickListener(ShowWayTwoTabListener(this))
        view?.findViewById<LinearLayout>(R.id.layout_way2)!!.setOnClickListener(ShowWayOneTabListener(this))
        // `callOnClick` runs the listener set on `layout_way1` two lines above, synchronously. It
        // must stay after that `setOnClickListener`, or nothing would be preselected.
        view?.findViewById<LinearLayout>(R.id.layout_way1)!!.callOnClick()
        //确认绑定
        view?.findViewById<AppCompatButton>(R.id.tv_bind)!!.setOnClickListener(PaymentWayClickListener(this))
        viewModel.apply {
            errorMessage.observe(this@BindWayPickerFragment, ToastMessageObserver(this@BindWayPickerFragment))
            loading.observe(this@BindWayPickerFragment, ToggleVisibilityObserver(this@BindWayPickerFragment))
        }
    }

    /**
     * Returns `this` so it can be chained after construction. A second call replaces the earlier
     * callback.
     */
    fun setOnDone(callback: () -> Unit): BindWayPickerFragment {
        this.onDone = callback
        return this
    }
}
