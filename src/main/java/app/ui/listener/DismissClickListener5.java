/*
 * On click, dismisses the held BindWayPickerFragment. Nothing is passed back and the clicked view
 * is ignored.
 */
package app.ui.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener5 implements View.OnClickListener {
    public final BindWayPickerFragment fragment;

    public DismissClickListener5(BindWayPickerFragment bindWayPickerFragment) {
        this.fragment = bindWayPickerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BindWayPickerFragment bindWayPickerFragment = this.fragment;
        // Throws before dismissing if no fragment was given.
        Intrinsics.checkNotNullParameter(bindWayPickerFragment, "this$0");
        // closes the picker
        bindWayPickerFragment.dismiss();
    }
}
