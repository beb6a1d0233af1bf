/*
 * Base screen that wires the optional back button, sets a dark-font status bar and offers a
 * permission check. checkAndRequestPermissions either reports that everything is granted or starts
 * a system request. The answer comes back through onRequestPermissionsResult, which calls the
 * overridable onPermissionsGranted only when every permission was granted.
 */
package com.zenrarel.delivery.base

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import app.base.AppContextHolder
import app.core.delivery.view.BaseClickListener

import com.zenrarel.common.base.BaseActivity
import com.zenrarel.delivery.R
import com.gyf.immersionbar.ImmersionBar

/**
 * <pre>
 * 基础 Activity
 * </pre>
 */
 abstract class MtBaseActivity : BaseActivity() {
    /**
     * Created on the first checkAndRequestPermissions call; until then, onRequestPermissionsResult
     * ignores results.
     */
    private var permissionHelper: AppContextHolder? = null


    /**
     * 检查并请求权限（兼容 AndroidX）
     * @param permissions 权限数组
     * @param requestCode 请求码
     * @return true：权限已授予，继续执行；false：正在请求，等待回调
     */
    open fun checkAndRequestPermissions(
        permissions: Array<String>,
        requestCode: Int = DEFAULT_REQUEST_CODE
    ): Boolean {
        // 初始化 helper（如果没初始化）
        val helper = permissionHelper ?: AppContextHolder(this).also { permissionHelper = it }

        // 检查所有权限是否都已授予
        val allGranted = permissions.none {
            // An empty array passes this check, so the method returns true without requesting
            // anything.
            ContextCompat.checkSelfPermission(helper.appContext, it) == PackageManager.PERMISSION_DENIED
        }

        if (!allGranted) {
            // 请求权限
            ActivityCompat.requestPermissions(this, permissions, requestCode)
            return false
        }

        // 权限已授予
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val backButton = findViewById<View?>(R.id.top_back)
        // Layouts without a top_back view get no listener.
        backButton?.setOnClickListener(
            BaseClickListener(
                this,
            )
        )
    }

    override fun initStatusBar() {
        //状态栏亮色且黑色字体
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .init()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array means the request was interrupted, so it does not count as
        // granted.
        if (permissionHelper != null && grantResults.isNotEmpty() && grantResults.all { it != PackageManager.PERMISSION_DENIED }) {
            onPermissionsGranted(requestCode)
        }
    }

    /**
     * 权限全部授权通过后的回调
     */
    open fun onPermissionsGranted(requestCode: Int) {}

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

}
