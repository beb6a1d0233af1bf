/*
 * Fills the delivery choice fragment from each emitted SendTipEntry. The image goes into the code
 * image view, title_show into the title text, and title into the tips text, rendered as HTML with
 * one phrase highlighted. The tips text is then made clickable with a WebLinkClickListener bound
 * to this fragment and the same entry.
 */
package app.ui.listener;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.SendTipEntry;
import app.util.AppUtils;

public final class SendTipObserver implements Observer {
    public final DeliveryChoiceFragment owner;

    public SendTipObserver(DeliveryChoiceFragment deliveryChoiceFragment) {
        this.owner = deliveryChoiceFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DeliveryChoiceFragment deliveryChoiceFragment = this.owner;
        SendTipEntry sendTipEntry = (SendTipEntry) obj;
        int zero = DeliveryChoiceFragment.ZERO;
        View view = deliveryChoiceFragment.getView();
        View view2 = null;
        View img_code = view == null ? null : view.findViewById(R.id.img_code);
        AppUtils.loadImage((ImageView) img_code, sendTipEntry.getImg());
        View view3 = deliveryChoiceFragment.getView();
        View tv_title_show = view3 == null ? null : view3.findViewById(R.id.tv_title_show);
        ((TextView) tv_title_show).setText(sendTipEntry.getTitle_show());
        View view4 = deliveryChoiceFragment.getView();
        View tv_bind_tips = view4 == null ? null : view4.findViewById(R.id.tv_bind_tips);
        ((TextView) tv_bind_tips).setText(Html.fromHtml(sendTipEntry.getTitle().replace("标准操作", "<font color='#F49B2A'>标准操作</font>")));
        View view5 = deliveryChoiceFragment.getView();
        if (view5 != null) {
            view2 = view5.findViewById(R.id.tv_bind_tips);
        }
        ((TextView) view2).setOnClickListener(new WebLinkClickListener(deliveryChoiceFragment, sendTipEntry));
    }
}
