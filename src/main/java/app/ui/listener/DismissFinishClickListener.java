/*
 * Dismisses the WebDialog and then finishes its host activity.
 */
package app.ui.listener;

import android.view.View;

public final class DismissFinishClickListener implements View.OnClickListener {
    public final WebDialog dialog;

    public DismissFinishClickListener(WebDialog webDialog) {
        this.dialog = webDialog;
    }

    @Override
    public final void onClick(View view) {
        WebDialog webDialog = this.dialog;
        webDialog.dismiss();
        // getActivity is called after dismiss, so the dialog must still be attached to its
        // activity at that point.
        webDialog.getActivity().finish();
    }
}
