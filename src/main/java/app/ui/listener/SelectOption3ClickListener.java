package app.ui.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports option 3 to the OptimalPricePopup's getLinsnter callback, then dismisses the popup.
 */
public final class SelectOption3ClickListener implements View.OnClickListener {
    public final OptimalPricePopup popup;

    public SelectOption3ClickListener(OptimalPricePopup optimalPricePopup) {
        this.popup = optimalPricePopup;
    }

    @Override
    public final void onClick(View view) {
        OptimalPricePopup optimalPricePopup = this.popup;
        Intrinsics.checkNotNullParameter(optimalPricePopup, "this$0");
        // The callback runs before dismiss; the other two option listeners differ only by passing
        // 1 and 2.
        optimalPricePopup.getLinsnter().invoke(Integer.valueOf(3));
        optimalPricePopup.dismiss();
    }
}
