package app.ui.listener;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

public final class CodeImageObserver implements Observer {
    public final BindStepDialog fragment;

    public CodeImageObserver(BindStepDialog bindStepDialog) {
        this.fragment = bindStepDialog;
    }

    /**
     * Each emitted string goes to AppUtils.loadImage for img_code. img_code is looked up inside
     * layout_img_code, not under the root view.
     */
    @Override
    public final void onChanged(Object obj) {
        BindStepDialog bindStepDialog = this.fragment;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(bindStepDialog, "this$0");
        View view = bindStepDialog.getView();
        View findChildView = view == null ? null : view.findViewById(R.id.layout_img_code);
        View findViewById = findChildView == null ? null : findChildView.findViewById(R.id.img_code);
        // Throws if layout_img_code is missing or the lookup finds no img_code.
        Intrinsics.checkNotNullExpressionValue(findViewById, "img_code");
        AppUtils.loadImage((ImageView) findViewById, str);
    }
}
