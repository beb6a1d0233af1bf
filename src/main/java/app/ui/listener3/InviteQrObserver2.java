/*
 * Shows the H5 description link on InviteActivity only when the posted InviteQrEntry carries a
 * non-empty URL, and attaches an InviteQrClickListener for that entry.
 */
package app.ui.listener3;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.InviteQrEntry;
import com.zenrarel.delivery.ui.user.InviteActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lambda表达式，有链接时显示H5说明并设置点击事件
 */
public final class InviteQrObserver2 implements Observer<InviteQrEntry> {

    public final InviteActivity activity;

    public InviteQrObserver2(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(InviteQrEntry inviteQrEntry) {
        InviteActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TextView textView = (TextView) activity.findViewById(R.id.tv_h5_desc);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_h5_desc");
        String url = inviteQrEntry.getUrl();
        boolean empty = true;
        // A null URL and an empty one are both treated as empty.
        if (url != null && url.length() != 0) {
            empty = false;
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so a missing URL also frees the view's layout
        // space; the click listener is still attached, but a gone view receives no clicks.
        textView.setVisibility(!empty ? 0 : 8);
        ((TextView) activity.findViewById(R.id.tv_h5_desc)).setOnClickListener(new InviteQrClickListener(activity, inviteQrEntry));
    }
}
