/*
 * Handles item clicks in HandleTimePopup's list: it looks up the tapped position in the popup's
 * child adapter, passes that item to onSelected and dismisses the popup.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectItemListener implements OnItemClickListener {
    public final HandleTimePopup dialog;

    public SelectItemListener(HandleTimePopup handleTimePopup) {
        this.dialog = handleTimePopup;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> itemAdapter, View view, int i2) {
        HandleTimePopup handleTimePopup = this.dialog;
        Intrinsics.checkNotNullParameter(handleTimePopup, "this$0");
        Intrinsics.checkNotNullParameter(itemAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        Function1 function1 = handleTimePopup.getOnSelected();
        if (function1 != null) {
            // i2 is the adapter position. The item comes from getChildAdapter(), not from the
            // itemAdapter argument, which is only checked for null.
            function1.invoke(handleTimePopup.getChildAdapter().getItem(i2));
            handleTimePopup.dismiss();
            return;
        }
        // Reached only when onSelected is null; the popup then stays open and nothing is reported.
        Intrinsics.throwUninitializedPropertyAccessException("linsnter");
        throw null;
    }
}
