/*
 * Scans a QR code with the camera for a print entry passed in the intent. It stores the scanned
 * text on that entry and opens EditPrintActivity with it. The camera runs from onStart to onStop,
 * and only starts when the permission check passes; a grant for request 101 calls onStart again to
 * start it. The delegate set in initData receives the scan callbacks below.
 */
package com.zenrarel.delivery.ui.user

import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.view.View

import app.ui.listener3.EditPrintClickListener
import app.ui.listener3.ScanHomeCloseListener
import app.core.delivery.util.PermissionConstants

import cn.bingoogolapple.qrcode.core.QRCodeView

import com.zenrarel.delivery.R
import com.zenrarel.delivery.base.MtBaseActivity
import com.zenrarel.delivery.entity.PrintEntry
import com.zenrarel.delivery.ui.user.print.EditPrintActivity

import kotlinx.android.synthetic.main.activity_scanning.*

import app.util.AppUtils

/**
 * Description 扫描主页
 */


class ScanHomeActivity : MtBaseActivity(), QRCodeView.Delegate {
    var printEntry: PrintEntry? = null

    override fun initData() {
        zxingview.setDelegate(this)
    }

    override fun getLayoutId() = R.layout.activity_scanning

    override fun initView() {
        intent.extras?.let {
            // If the intent has extras, they must hold a PrintEntry under "entry"; a missing or
            // different value makes this cast throw.
            printEntry = it.getSerializable("entry") as PrintEntry
            tv_qr_tips.text = printEntry?.extend?.scanning_tip
        }
        img_back.setOnClickListener(ScanHomeCloseListener(this))
        img_add.setOnClickListener(EditPrintClickListener(this))
    }

    override fun onDestroy() {
        val view: QRCodeView = zxingview
        // Stops the camera and nulls the view's handler, delegate and preview task, so the view
        // keeps no references once the activity is destroyed.
        view.onDestroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // When the check does not pass, the camera stays off until the grant callback for 101
        // reruns this method.
        if (checkAndRequestPermissions(PermissionConstants.CAMERA_PERMISSIONS, 101)) {
            zxingview.startCamera()
            val view: QRCodeView = zxingview
            view.startSpotAndShowRect()
        }
    }

    override fun onPermissionsGranted(requestCode: Int) {
        when (requestCode) {
            101 -> onStart()
        }
    }

    override fun onStop() {
        // Releasing the camera here pairs with starting it in onStart, so coming back to the
        // screen reopens it.
        zxingview.stopCamera()
        super.onStop()
    }

    override fun onScanQRCodeSuccess(result: String) {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator?
        vibrator?.vibrate(200)
        zxingview.startSpot()
        // Stops the camera so no further scan fires before this activity finishes.
        zxingview.stopCamera()
        Log.e("huping", "-------$result")
        // Without a passed entry, printEntry is null: the result is dropped and EditPrintActivity
        // receives a null entry.
        printEntry?.qr_result=result
        val bundle = Bundle()
        bundle.putSerializable("entry", printEntry)
        AppUtils.startActivity(this, EditPrintActivity::class.java, bundle)
        // Finishing means Back from the edit screen skips the scanner.
        finish()
    }

    override fun onScanQRCodeOpenCameraError() {

    }
}
