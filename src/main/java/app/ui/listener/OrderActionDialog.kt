/*
 * Shows an order's trace list and carries out the action buttons inside it. The dialog passes
 * itself to the trace adapter as a three-argument function; a tap goes through invoke, which
 * either asks for confirmation first via ConfirmAction or goes straight to handleButtonEntry. The
 * view model loads the trace and feeds loading, errors, the tips menu and messages to observers,
 * and an EventBus address event opens the order detail screen. It registers on EventBus when its
 * view is set up and unregisters on either button or on destroy.
 */
package app.ui.listener

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.delivery.adapter.OrderTraceAdapter
import app.base.ui.BindPresenter
import app.delivery.order.NoticeCallback
import app.delivery.order.OrderViewModel
import app.util.AppUtils
import com.zenrarel.delivery.R
import com.zenrarel.delivery.entity.BtnSEntry
import com.zenrarel.delivery.entity.OrderEntry
import com.zenrarel.delivery.entity.TraceItemEntry
import com.zenrarel.delivery.event.TrackAddressEvent
import com.zenrarel.delivery.ui.bill.OrderDetailActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

/**
 * 对话框：订单轨迹，由 EventBus 接收地址事件
 */
class OrderActionDialog  constructor(val orderEntry: OrderEntry,val type:String) : BindPresenter(),
    Function3<BtnSEntry, OrderEntry, TraceItemEntry, Unit> {

    val viewModel: OrderViewModel by inject()
    /**
     * Delivery id of the last cancel or tips action; SubmitTipsAction reads it with a non-null
     * assertion, so it must be set before a tip is submitted.
     */
    var deliveryId: String? = ""


    /* ------ 生命周期 ------ */

    override fun getLayoutId(): Int = R.layout.dialogactionorder



    override fun initView() {

        // Registered here so the address event can arrive; the cancel button, the OK button and
        // onDestroy each unregister again.
        EventBus.getDefault().register(this)

        // 关闭
     requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            EventBus.getDefault().unregister(this)
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            EventBus.getDefault().unregister(this)
             dismiss()
        }

        val adapter: OrderTraceAdapter = OrderTraceAdapter(orderEntry)

        requireView().findViewById<RecyclerView>(R.id.rv_content).adapter = adapter

        adapter.onButtonClick = this


        //viewModel
        viewModel.errorMessage.observe(this, ToastObserver3(this))
        viewModel.loading.observe(this, ToggleObserverW(this))
        viewModel.trace.observe(this, TraceObserver(this,adapter))
        viewModel.tipsMenu.observe(this, TipsMenuObserver(this))
        viewModel.message.observe(this, TraceToastObserver(this))
        // Loads the trace for this order and type; the result arrives through the trace observer,
        // which fills the adapter.
        viewModel.loadTrace(orderEntry,type)
    }

    /* ------ EventBus 回传地址 ------ */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addressEvent(trackAddressEvent: TrackAddressEvent){
        // When the host is already the detail screen it only closes; elsewhere it first opens that
        // screen with the order type and view id.
        if(activity !is OrderDetailActivity){
            val bundle = Bundle()
            bundle.putString("order_type",orderEntry.order_type)
            bundle.putString("wm_order_id_view",orderEntry.wm_order_id_view)
            activity?.let {
                AppUtils.startActivity(it,OrderDetailActivity::class.java,bundle)
            }
        }
        dismiss()
    }






    override fun invoke(p1: BtnSEntry, p2: OrderEntry, p3: TraceItemEntry) {
        val confirm = p1.confirm
        // Buttons that carry confirm text go through a two-button dialog whose confirm reaches
        // handleButtonEntry via ConfirmAction; all other buttons run immediately.
        if(confirm!=null) {
            TwoButtonDialog(requireContext())
                .setTopText(confirm.title)
                .setTitleText(confirm.content)
                .apply { dialogListener = ConfirmAction(this@OrderActionDialog, p1, p2, p3) }
                .setLeftText(confirm.cancel)
                .setRightText(confirm.ok)
                .showDialog()
        }else{
            handleButtonEntry(p1,p2,p3)
        }
    }

    /**
     * Dispatches on the button's keys, and any key other than orders_cancel, orders_tips or
     * contact_rider is ignored. It is public so ConfirmAction can call it after the user confirms.
     */
    fun handleButtonEntry(p1: BtnSEntry, p2: OrderEntry, p3: TraceItemEntry){
        // 调用取消订单接口
        if(p1.keys=="orders_cancel"){
            deliveryId = p3.delivery_id
            val id = deliveryId!!
            // Loading is switched on here, and NoticeCallback handles the response.
            viewModel.loading.value = true
            val repository = viewModel.repository
            val params = mutableMapOf<String, Any>("delivery_id" to id)
            repository.applySchedulers(repository.orderService.cancelDelivery(repository.buildSignedBody(params)))
                .subscribe(NoticeCallback(viewModel))
        }else if(p1.keys=="orders_tips"){
            deliveryId = p3.delivery_id
            // Only fetches the tips menu here; no tip is sent at this step.
            viewModel.loadTipsMenu(p2,1)
        }else if(p1.keys=="contact_rider"){
            p3.shipper_phone.let {
                AppUtils.callPhone(requireContext(),it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
         EventBus.getDefault().unregister(this)
    }
}
