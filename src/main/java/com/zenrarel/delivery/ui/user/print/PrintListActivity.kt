/*
 * Shows the user's printers in a list. initData turns on loading, requests the list with an empty
 * signed body, and then observes the entries, errors and loading state that the callback reports.
 * initView attaches the adapter and its item click listener.
 */
package com.zenrarel.delivery.ui.user.print

import app.delivery.adapter.PrintAdapter
import app.print.listeners.PrintItemClickListener2
import app.print.listeners.PrintListObserver
import app.print.listeners.PrintListProgressObserver
import app.print.listeners.PrintListToastObserver
import app.print.viewmodel.PrintListCallback
import app.print.viewmodel.PrintViewModel

import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity

import java.util.LinkedHashMap

import kotlinx.android.synthetic.main.activity_print_bind.*

import org.koin.android.ext.android.inject

/**
 * 打印机列表
 */
class PrintListActivity : MtBaseActivity() {

    val viewModel by inject<PrintViewModel>()
    val adapter by lazy { PrintAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.activity_print_bind
    }

    override fun initData() {
        // 加载打印机列表
        viewModel.run {
            // The flag is set before the progress observer is registered, but LiveData hands the
            // latest value to a newly active observer, so the indicator still appears.
            loading.value = true
            val params = LinkedHashMap<String, Any>()
            repository.applySchedulers(repository.printService.listPrinters(repository.buildSignedBody(params)))
                ?.subscribe(PrintListCallback(this))
        }

        viewModel.printEntries.observe(this, PrintListObserver(this))
        viewModel.error.observe(this, PrintListToastObserver(this))
        viewModel.loading.observe(this, PrintListProgressObserver(this))
    }

    override fun initView() {


        this.rv_bind.adapter = this.adapter
        this.adapter.setOnItemClickListener(PrintItemClickListener2(this))
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
