/*
 * Click handler for the bind step dialog that marks the dialog done and switches its layout to the
 * bound state. It hides the change-account view, the unbind-confirm view and the unbind layout,
 * and shows the bind-confirm view and the bind layout.
 */
package app.ui.listener;

import android.view.View;

import com.zenrarel.delivery.R;

public final class BindAccountClickListener implements android.view.View.OnClickListener {
    public final BindStepDialog owner;

    public BindAccountClickListener(BindStepDialog bindStepDialog) {
        this.owner = bindStepDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        owner.setDone(true);
        View root = owner.getView();
        View changeAccount = root == null ? null : root.findViewById(R.id.tv_change_account);
        changeAccount.setVisibility(View.GONE);
        root = owner.getView();
        View unbindOk = root == null ? null : root.findViewById(R.id.tv_unbind_ok);
        unbindOk.setVisibility(View.GONE);
        root = owner.getView();
        View bindOk = root == null ? null : root.findViewById(R.id.tv_bind_ok);
        // With the bind-confirm view and bind layout shown and both unbind views gone, only the
        // bound state stays visible.
        bindOk.setVisibility(View.VISIBLE);
        root = owner.getView();
        View bindLayout = root == null ? null : root.findViewById(R.id.layout_bind);
        bindLayout.setVisibility(View.VISIBLE);
        root = owner.getView();
        View unbindLayout = root == null ? null : root.findViewById(R.id.layout_unbind);
        unbindLayout.setVisibility(View.GONE);
    }
}
