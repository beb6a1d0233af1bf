package app.ui.listener;

import android.widget.Toast;

import androidx.lifecycle.Observer;

public final class BindSuccessObserver implements Observer {
    public final ApplyBindFragment owner;

    public BindSuccessObserver(ApplyBindFragment applyBindFragment) {
        this.owner = applyBindFragment;
    }

    /**
     * The emitted string is ignored. Each emission shows a fixed short toast and then calls dismiss().
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ApplyBindFragment applyBindFragment = this.owner;
        String str = (String) obj;
        Toast.makeText(applyBindFragment.requireContext(), "绑定成功", Toast.LENGTH_SHORT).show();
        applyBindFragment.dismiss();
    }
}
