/*
 * Closes the value list fragment when clicked by calling its dismiss(); the clicked view and any
 * list state are left untouched.
 */
package app.ui.listener;

import android.view.View;

public final class DismissClickListenerZ implements View.OnClickListener {
    public final ValueListFragment fragment;

    public DismissClickListenerZ(ValueListFragment valueListFragment) {
        this.fragment = valueListFragment;
    }

    @Override
    public final void onClick(View view) {
        ValueListFragment fragment = this.fragment;
        fragment.dismiss();
    }
}
