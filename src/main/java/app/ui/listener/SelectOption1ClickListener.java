package app.ui.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports option 1 to the OptimalPricePopup's getLinsnter callback, then dismisses the popup.
 */
public final class SelectOption1ClickListener implements View.OnClickListener {
    public final OptimalPricePopup popup;

    public SelectOption1ClickListener(OptimalPricePopup optimalPricePopup) {
        this.popup = optimalPricePopup;
    }

    @Override
    public final void onClick(View view) {
        OptimalPricePopup optimalPricePopup = this.popup;
        Intrinsics.checkNotNullParameter(optimalPricePopup, "this$0");
        // The callback runs before dismiss; SelectOption2 and SelectOption3 differ only by passing
        // 2 and 3.
        optimalPricePopup.getLinsnter().invoke(Integer.valueOf(1));
        optimalPricePopup.dismiss();
    }
}
