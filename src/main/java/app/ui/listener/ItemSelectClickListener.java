/*
 * Confirms a choice in the value list fragment: it takes the entry at the adapter's selected
 * position, passes that entry's value to the fragment's onConfirm function and then closes the
 * fragment.
 */
package app.ui.listener;

import android.view.View;

import com.zenrarel.delivery.entity.ValueEntry;

import app.delivery.adapter.ValueAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ItemSelectClickListener implements View.OnClickListener {
    public final ValueAdapter adapter;
    public final ValueListFragment owner;

    public ItemSelectClickListener(ValueAdapter valueAdapter, ValueListFragment valueListFragment) {
        this.adapter = valueAdapter;
        this.owner = valueListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ValueAdapter valueAdapter = this.adapter;
        ValueListFragment valueListFragment = this.owner;
        // The selected position is read at click time, so the value comes from the row the adapter
        // last marked, not from the view that was clicked.
        ValueEntry valueEntry = (ValueEntry) valueAdapter.getItem(valueAdapter.getSelectedPosition());
        Function1 listener = valueListFragment.getOnConfirm();
        // Without onConfirm the method never returns normally, and dismiss() is skipped.
        if (listener != null) {
            listener.invoke(valueEntry.getValue());
            valueListFragment.dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listenter");
        throw null;
    }
}
