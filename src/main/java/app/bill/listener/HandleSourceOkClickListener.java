/*
 * Ends source editing in HandleActivity. It hides the tv_source_ok button, disables et_source and
 * dismisses the soft keyboard. It reverses the editable state that the source click sets up, but
 * it leaves the source layout and icons as they are.
 */
package app.bill.listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.bill.HandleActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HandleSourceOkClickListener implements View.OnClickListener {
    public final HandleActivity activity;

    public HandleSourceOkClickListener(HandleActivity handleActivity) {
        this.activity = handleActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HandleActivity handleActivity = this.activity;
        Intrinsics.checkNotNullParameter(handleActivity, "this$0");
        TextView textView = (TextView) handleActivity.findViewById(R.id.tv_source_ok);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_source_ok");
        textView.setVisibility(View.GONE);
        ((EditText) handleActivity.findViewById(R.id.et_source)).setEnabled(false);
        // getSystemService can return null, so the keyboard is hidden only when an input method
        // manager exists. Hiding uses the decor view's window token with flags 0.
        InputMethodManager systemService = (InputMethodManager) handleActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (systemService != null) {
            systemService.hideSoftInputFromWindow(handleActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
