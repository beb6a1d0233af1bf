/*
 * On click, calls submitOrder(true) on the HandleActivity given at construction. The listener
 * keeps no state other than that activity, and it ignores the clicked view.
 */
package app.bill.listener;

import android.view.View;

import com.zenrarel.delivery.ui.bill.HandleActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HandleEditClickListener implements View.OnClickListener {
    public final HandleActivity activity;

    public HandleEditClickListener(HandleActivity handleActivity) {
        this.activity = handleActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HandleActivity handleActivity = this.activity;
        Intrinsics.checkNotNullParameter(handleActivity, "this$0");
        handleActivity.submitOrder(true);
    }
}
