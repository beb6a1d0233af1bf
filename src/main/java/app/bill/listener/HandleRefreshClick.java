/*
 * Click listener that calls HandleActivity.submitOrder with false. What that flag selects is
 * decided inside submitOrder.
 */
package app.bill.listener;

import android.view.View;

import com.zenrarel.delivery.ui.bill.HandleActivity;

public final class HandleRefreshClick implements View.OnClickListener {
    public final HandleActivity activity;

    public HandleRefreshClick(HandleActivity handleActivity) {
        this.activity = handleActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.submitOrder(false);
    }
}
