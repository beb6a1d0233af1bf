/*
 * Shows a short toast for a Boolean result from BindStepDialog, with one text for true and another
 * for false, and then runs the dialog's onUnbind callback if one is set before closing the dialog.
 * The observer keeps the dialog it was built with and reads its context and callback again on each
 * emission.
 */
package app.ui.listener;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BindResultObserver implements Observer {
    public final BindStepDialog fragment;

    public BindResultObserver(BindStepDialog bindStepDialog) {
        this.fragment = bindStepDialog;
    }

    /**
     * true shows "绑定成功" and false shows "解绑成功" as a short toast. Either way, onUnbind then runs
     * and dismiss() follows.
     */
    @Override
    public final void onChanged(Object obj) {
        BindStepDialog bindStepDialog = this.fragment;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(bindStepDialog, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            Toast.makeText(bindStepDialog.requireContext(), "绑定成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(bindStepDialog.requireContext(), "解绑成功", Toast.LENGTH_SHORT).show();
        }
        // onUnbind is optional here: a null callback is skipped, and dismiss() still runs either
        // way.
        Function0<Unit> function0 = bindStepDialog.getOnUnbind();
        if (function0 != null) {
            function0.invoke();
        }
        bindStepDialog.dismiss();
    }
}
