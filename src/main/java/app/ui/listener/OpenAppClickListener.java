/*
 * Launches the external app that matches the charge type of a ChargeTipDialog. Two types are
 * handled, fnpt and ss, each tied to one package name. The click first checks that the package is
 * installed, then calls AppUtils.launchApp with the charge item's type name. Any other type does
 * nothing, and the dialog stays open.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAppClickListener implements View.OnClickListener {
    public final ChargeTipDialog dialog;

    public OpenAppClickListener(ChargeTipDialog platformTipsDialog) {
        this.dialog = platformTipsDialog;
    }

    @Override
    public final void onClick(View view) {
        ChargeTipDialog platformTipsDialog = this.dialog;
        Intrinsics.checkNotNullParameter(platformTipsDialog, "this$0");
        // For "fnpt" and "ss", a missing app ends the click here with dismiss() and no
        // launch.
        if (Intrinsics.areEqual(platformTipsDialog.getChargeItem().getType(), "fnpt")) {
            Context requireContext = platformTipsDialog.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            if (!AppUtils.isAppInstalled(requireContext, "me.ele.shopcenter")) {
                platformTipsDialog.dismiss();
                return;
            }
        }
        if (Intrinsics.areEqual(platformTipsDialog.getChargeItem().getType(), "ss")) {
            Context requireContext2 = platformTipsDialog.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            if (!AppUtils.isAppInstalled(requireContext2, "cn.ishansong")) {
                platformTipsDialog.dismiss();
                return;
            }
        }
        // In the installed case the type is compared again to pick the package; unlike the
        // missing-app branches, no dismiss follows the launch.
        if (Intrinsics.areEqual(platformTipsDialog.getChargeItem().getType(), "fnpt")) {
            Context requireContext3 = platformTipsDialog.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
            // The type name goes to launchApp as its third argument, after the package name.
            AppUtils.launchApp(requireContext3, "me.ele.shopcenter", platformTipsDialog.getChargeItem().getType_name());
        } else if (Intrinsics.areEqual(platformTipsDialog.getChargeItem().getType(), "ss")) {
            Context requireContext4 = platformTipsDialog.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
            AppUtils.launchApp(requireContext4, "cn.ishansong", platformTipsDialog.getChargeItem().getType_name());
        }
    }
}
