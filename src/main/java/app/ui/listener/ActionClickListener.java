/*
 * Handles a click on a PhoneCallFragment's call action by passing the fragment's context and phone
 * value to AppUtils.callPhone, then closing the fragment.
 */
package app.ui.listener;

import android.view.View;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final PhoneCallFragment fragment;

    /**
     * Keeps the fragment the click acts on; onClick reads its context and phone when clicked, not
     * when the listener is built.
     */
    public ActionClickListener(PhoneCallFragment phoneCallFragment) {
        this.fragment = phoneCallFragment;
    }

    @Override
    public final void onClick(View view) {
        PhoneCallFragment phoneCallFragment = this.fragment;
        Intrinsics.checkNotNullParameter(phoneCallFragment, "this$0");
        // Places the call with the fragment's phone field; dismiss() runs only after
        // callPhone returns.
        AppUtils.callPhone(phoneCallFragment.getContext(), phoneCallFragment.getPhone());
        phoneCallFragment.dismiss();
    }
}
