/*
 * Activity base class that sets the subclass layout in onCreate, then runs initView, initData and
 * initStatusBar in that order.
 */
package com.zenrarel.common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.base.dialog.LoadingDialog
import app.base.ui.BaseDialog
import com.gyf.immersionbar.ImmersionBar

abstract class BaseActivity : AppCompatActivity() {



    /**
     * Not assigned here; createLoadingDialog supplies a LoadingDialog by default, and subclasses
     * can return another BaseDialog.
     */
    var loadingDialog: BaseDialog? = null


    abstract fun getLayoutId():Int
    open fun initView() {}
    open fun initData() {}
    open fun createLoadingDialog(): BaseDialog {
        return LoadingDialog(this)
    }

    open fun initStatusBar() {
        ImmersionBar.with(this)
            .barColor(android.R.color.white) //状态栏颜色
            .autoStatusBarDarkModeEnable(true) //自动状态栏字体变色
            .fitsSystemWindows(true) //解决状态栏和布局重叠问题
            .init()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
        initData()
        initStatusBar()
    }

}
