package app.ui.listener;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final PhoneCallFragment owner;

    public BackClickListener(PhoneCallFragment phoneCallFragment) {
        this.owner = phoneCallFragment;
    }

    /**
     * Ignores the clicked view and only calls dismiss() on the phone-call fragment.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhoneCallFragment phoneCallFragment = this.owner;
        phoneCallFragment.dismiss();
    }
}
