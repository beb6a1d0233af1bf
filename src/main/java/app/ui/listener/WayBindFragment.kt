/*
 * Lets the user pick one of two channel layouts and confirm a bind. The first layout is
 * preselected by simulating a click. Errors, loading and result text come from the injected view
 * model through observer classes that receive the fragment.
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
 * 说明: 使用者绑定渠道
 */
class WayBindFragment(
    /**
     * 绑定信息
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
     * 是否绑定了渠道
     */
    var bound: Boolean
) : BindPresenter() {

    /**
     * Injected lazily with Koin and first touched in `initView`.
     */
    val viewModel: DeliveryShopViewModel by inject()

    override fun getLayoutId(): Int = R.layout.fragment_way_bind

    override fun initView() {
        view?.findViewById<ImageView>(R.id.tv_cancel)!!.setOnClickListener(DismissClickListener2(this))
        view?.findViewById<LinearLayout>(R.id.layout_way1)!!.setOnClickListener(PayWaySelectClickListener(this))
        view?.findViewById<LinearLayout>(R.id.layout_way2)!!.setOnClickListener(WayOneFragmentSelectedListener(this))
        // Fires the `layout_way1` listener set above immediately, so one option is already
        // selected when the dialog opens. Keep it after that listener is registered.
        view?.findViewById<LinearLayout>(R.id.layout_way1)!!.callOnClick()

        //确认绑定
        view?.findViewById<AppCompatButton>(R.id.tv_bind)!!.setOnClickListener(PayWayClickListener(this))

        viewModel.apply {
            errorMessage.observe(this@WayBindFragment, ToastMessageObserver2(this@WayBindFragment))
            loading.observe(this@WayBindFragment, ToggleObserver(this@WayBindFragment))
            // `resultText` is handled by `ErrorToastObserver` here.
            resultText.observe(this@WayBindFragment, ErrorToastObserver(this@WayBindFragment))
        }
    }
}
