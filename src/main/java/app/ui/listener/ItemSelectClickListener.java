package app.ui.listener;

import android.view.View;

import com.zenrarel.delivery.entity.ValueEntry;

import app.delivery.adapter.ValueAdapter;

/**
 * Confirms the adapter's current selection, not the clicked row.
 */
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
        i.t.c.h_2.e(valueAdapter, "$adapter");
        i.t.c.h_2.e(valueListFragment, "this$0");
        // selectedPosition must be a valid index into the adapter when the click arrives.
        ValueEntry valueEntry = (ValueEntry) valueAdapter.getItem(valueAdapter.selectedPosition);
        i.t.b.l_2 listener = valueListFragment.onConfirm;
        // Without onConfirm the method never returns normally, and e(false, false) is skipped.
        if (listener != null) {
            listener.invoke(valueEntry.getValue());
            valueListFragment.e(false, false);
            return;
        }
        i.t.c.h_2.l("listenter");
        throw null;
    }
}
