/*
 * Binds each emitted SendTipEntry into DeliveryTypeFragment's views. The image goes to img_code,
 * title_show goes to tv_title_show, and the title, with one fixed phrase highlighted, goes to
 * tv_bind_tips. It also gives tv_bind_tips a new OpenWebPageClickListener, so tapping the tips
 * opens this entry's URL.
 */
package app.ui.listener;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.SendTipEntry;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.util.AppUtils;

public final class TipBindObserver implements Observer {
    public final DeliveryTypeFragment fragment;

    public TipBindObserver(DeliveryTypeFragment deliveryTypeFragment) {
        this.fragment = deliveryTypeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DeliveryTypeFragment deliveryTypeFragment = this.fragment;
        SendTipEntry sendTipEntry = (SendTipEntry) obj;
        int i2 = DeliveryTypeFragment.ZERO;
        Intrinsics.checkNotNullParameter(deliveryTypeFragment, "this$0");
        View view = deliveryTypeFragment.getView();
        // A missing img_code fails the not-null check before any text is set.
        View findViewById = view == null ? null : view.findViewById(R.id.img_code);
        Intrinsics.checkNotNullExpressionValue(findViewById, "img_code");
        AppUtils.loadImage((ImageView) findViewById, sendTipEntry.getImg());
        View view2 = deliveryTypeFragment.getView();
        ((TextView) (view2 == null ? null : view2.findViewById(R.id.tv_title_show))).setText(sendTipEntry.getTitle_show());
        // StringsKt.replace wraps every case-sensitive occurrence of the phrase in a colored font
        // tag, because the last argument is false. Html.fromHtml then renders that markup as
        // styled text.
        View view3 = deliveryTypeFragment.getView();
        ((TextView) (view3 == null ? null : view3.findViewById(R.id.tv_bind_tips))).setText(Html.fromHtml(StringsKt.replace(sendTipEntry.getTitle(), "标准操作", "<font color='#F49B2A'>标准操作</font>", false)));
        // Each emission replaces the previous click listener, so the link follows the latest
        // entry.
        View view4 = deliveryTypeFragment.getView();
        ((TextView) (view4 != null ? view4.findViewById(R.id.tv_bind_tips) : null)).setOnClickListener(new OpenWebPageClickListener(deliveryTypeFragment, sendTipEntry));
    }
}
