/*
 * Selects weiXinImg and deselects alipayImg, so only one of the two options shows as chosen. It
 * then stores "weixin" as the pay way, which PaySubmitClick reads through getInputAmount and sends
 * as payway.
 */
package app.pay.listeners;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.pay.PayActivity;

public final class PayWeixinClick implements View.OnClickListener {
    public final PayActivity activity;

    public PayWeixinClick(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PayActivity activity = this.activity;
        ((ImageView) activity.findViewById(R.id.weiXinImg)).setSelected(true);
        ((ImageView) activity.findViewById(R.id.alipayImg)).setSelected(false);
        activity.setInputAmount("weixin");
    }
}
