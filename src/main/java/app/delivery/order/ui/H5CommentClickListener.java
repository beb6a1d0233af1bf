/*
 * Opens the web page of one H5Data entry: on click it packs that entry's URL into a Bundle under
 * the key "url" and starts WebViewActivity from the MineFragment's host activity. UserInfoObserver
 * creates one of these for the first H5 entry it receives and attaches it to the comment row.
 */
package app.delivery.order.ui;

import app.util.AppUtils;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenrarel.delivery.entity.H5Data;
import com.zenrarel.delivery.ui.WebViewActivity;

public final class H5CommentClickListener implements View.OnClickListener {
    public final MineFragment owner;
    public final H5Data comment;

    public H5CommentClickListener(MineFragment owner, H5Data h5Data) {
        this.owner = owner;
        this.comment = h5Data;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", this.comment.getUrl());
        FragmentActivity activity = this.owner.getActivity();
        if (activity != null) {
            AppUtils.startActivity(activity, WebViewActivity.class, bundle);
        }
    }
}
