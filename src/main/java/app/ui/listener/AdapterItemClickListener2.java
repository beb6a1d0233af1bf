/*
 * Confirms the current choice in a ValueListFragment2. It reads the selected position from
 * ValueAdapter2 and passes that item's value to the fragment's callback. It then dismisses the
 * fragment.
 */
package app.ui.listener;

import android.view.View;

import app.delivery.adapter.ValueAdapter2;

import com.zenrarel.delivery.entity.ValueEntry;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdapterItemClickListener2 implements View.OnClickListener {
    public final ValueAdapter2 adapter;
    public final ValueListFragment2 fragment;

    public AdapterItemClickListener2(ValueAdapter2 valueAdapter2, ValueListFragment2 valueListFragment2) {
        this.adapter = valueAdapter2;
        this.fragment = valueListFragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ValueAdapter2 valueAdapter2 = this.adapter;
        ValueListFragment2 valueListFragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(valueAdapter2, "$adapter");
        Intrinsics.checkNotNullParameter(valueListFragment2, "this$0");
        int position = valueAdapter2.getSelectedPosition();
        // A position of -1 means nothing is selected. The click is ignored and the fragment stays
        // open.
        if (position != -1) {
            ValueEntry valueEntry = (ValueEntry) valueAdapter2.getItem(position);
            Function1 callback = valueListFragment2.getCallback();
            // With no callback set, the click throws UninitializedPropertyAccessException and the
            // fragment is not dismissed. The callback must be set before the user can confirm.
            if (callback != null) {
                callback.invoke(valueEntry.getValue());
                // closes the dialog
                valueListFragment2.dismiss();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("listenter");
            throw null;
        }
    }
}
