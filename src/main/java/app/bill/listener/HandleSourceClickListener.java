/*
 * Opens the source section of HandleActivity for editing. It shows the layout_source container and
 * makes img_source_mt the only visible one of the three source icons. It then enables et_source
 * and raises the keyboard on it. Every view is looked up again on each click, and a missing one
 * fails its not-null check.
 */
package app.bill.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.bill.HandleActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HandleSourceClickListener implements View.OnClickListener {
    public final HandleActivity activity;

    public HandleSourceClickListener(HandleActivity handleActivity) {
        this.activity = handleActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatActivity handleActivity = this.activity;
        Intrinsics.checkNotNullParameter(handleActivity, "this$0");
        LinearLayout linearLayout = (LinearLayout) handleActivity.findViewById(R.id.layout_source);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "layout_source");
        linearLayout.setVisibility(View.VISIBLE);
        // The three icon updates act as one choice. Ele and other are set to GONE so they take no
        // space, while mt stays shown.
        ImageView imageView = (ImageView) handleActivity.findViewById(R.id.img_source_ele);
        Intrinsics.checkNotNullExpressionValue(imageView, "img_source_ele");
        imageView.setVisibility(View.GONE);
        ImageView imageView2 = (ImageView) handleActivity.findViewById(R.id.img_source_mt);
        Intrinsics.checkNotNullExpressionValue(imageView2, "img_source_mt");
        imageView2.setVisibility(View.VISIBLE);
        ImageView imageView3 = (ImageView) handleActivity.findViewById(R.id.img_source_other);
        Intrinsics.checkNotNullExpressionValue(imageView3, "img_source_other");
        imageView3.setVisibility(View.GONE);
        ((EditText) handleActivity.findViewById(R.id.et_source)).setEnabled(true);
        // The keyboard is requested on the same et_source field and only after that field has been
        // enabled.
        AppUtils.showKeyboard(handleActivity, (EditText) handleActivity.findViewById(R.id.et_source));
    }
}
