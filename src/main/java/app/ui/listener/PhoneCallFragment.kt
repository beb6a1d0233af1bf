/*
 * Confirm dialog that puts phone on its call button; tapping the button opens the dialer with that
 * number, and cancel closes the dialog.
 */
package app.ui.listener

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import app.base.ui.BindPresenter
import com.zenrarel.delivery.R
import com.zenrarel.delivery.widget.MediumTextView

class PhoneCallFragment(var phone: String) : BindPresenter() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_phone_call
    }

    override fun initView() {
        requireView().findViewById<MediumTextView>(R.id.tv_call).text = "呼叫 ${phone}"
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        // The dialog stays open after the dialer starts; only cancel dismisses it.
        requireView().findViewById<MediumTextView>(R.id.tv_call).setOnClickListener {
            startActivity(
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone}"))
            )
        }
    }

}
