/*
 * Click handler that closes the scan home screen it was built with. The clicked view is never
 * read, so any view it is attached to acts as a close button.
 */
package app.ui.listener3;

import android.view.View;

import com.zenrarel.delivery.ui.user.ScanHomeActivity;

public final class ScanHomeCloseListener implements View.OnClickListener {
    public final ScanHomeActivity activity;

    public ScanHomeCloseListener(ScanHomeActivity scanHomeActivity) {
        this.activity = scanHomeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
