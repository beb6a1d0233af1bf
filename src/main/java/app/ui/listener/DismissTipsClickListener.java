/*
 * Records that the tip for a ChargeTipDialog's charge type has been seen, then closes the dialog.
 */
package app.ui.listener;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.base.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class DismissTipsClickListener implements View.OnClickListener {
    public final ChargeTipDialog dialog;

    public DismissTipsClickListener(ChargeTipDialog platformTipsDialog) {
        this.dialog = platformTipsDialog;
    }

    @Override
    public final void onClick(View view) {
        ChargeTipDialog platformTipsDialog = this.dialog;
        Intrinsics.checkNotNullParameter(platformTipsDialog, "this$0");
        UserSession userSession = UserSession.INSTANCE;
        Context requireContext = platformTipsDialog.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The key joins the prefix with the type, so type fnpt gives tips_fnpt, and each charge
        // type keeps its own flag.
        String key = Intrinsics.stringPlus("tips_", platformTipsDialog.getChargeItem().getType());
        Intrinsics.checkNotNullParameter(requireContext, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences preferences = userSession.getPreferences(requireContext);
        Intrinsics.checkNotNull(preferences);
        // commit writes synchronously before dismiss runs, so the flag is stored by the time the
        // dialog closes; apply would write in the background instead.
        preferences.edit().putBoolean(key, true).commit();
        platformTipsDialog.dismiss();
    }
}
