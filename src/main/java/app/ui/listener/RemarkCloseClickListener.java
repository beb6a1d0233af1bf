package app.ui.listener;

import android.view.View;

public final class RemarkCloseClickListener implements View.OnClickListener {
    public final InputDialogFragment fragment;

    public RemarkCloseClickListener(InputDialogFragment inputDialogFragment) {
        this.fragment = inputDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // The input is never read and the listener never invoked; only dismiss() runs.
        InputDialogFragment fragment = this.fragment;
        fragment.dismiss();
    }
}
