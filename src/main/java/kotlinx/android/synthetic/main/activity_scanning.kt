/*
 * Id lookups for activity_scanning, including the ZXingView scanner; each read calls findViewById
 * again.
 */
package kotlinx.android.synthetic.main.activity_scanning

import android.app.Activity
import android.view.View
import android.widget.TextView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.zenrarel.delivery.R

val Activity.img_add: View get() = findViewById(R.id.img_add)
val Activity.img_back: View get() = findViewById(R.id.img_back)
val Activity.tv_qr_tips: TextView get() = findViewById(R.id.tv_qr_tips)
/**
 * Declared as ZXingView, so the view under this id must be one.
 */
val Activity.zxingview: ZXingView get() = findViewById(R.id.zxingview)
