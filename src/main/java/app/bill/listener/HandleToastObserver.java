/*
 * Shows each String emitted by the observed LiveData as a toast on HandleActivity through
 * AppUtils.showToast. A null emission fails the not-null check instead of reaching the toast.
 */
package app.bill.listener;

import androidx.lifecycle.Observer;

import app.util.AppUtils;

import com.zenrarel.delivery.ui.bill.HandleActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HandleToastObserver implements Observer {
    public final HandleActivity activity;

    public HandleToastObserver(HandleActivity handleActivity) {
        this.activity = handleActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HandleActivity handleActivity = this.activity;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(handleActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(str, "it");
        AppUtils.showToast(handleActivity, str);
    }
}
