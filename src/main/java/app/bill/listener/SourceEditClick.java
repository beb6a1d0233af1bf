/*
 * Click listener that switches the order-source area to the free-text choice. The source layout
 * shows and only img_source_other stays visible among the three icons. et_source is then enabled
 * and the keyboard is raised on it.
 */
package app.bill.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.bill.HandleActivity;

import app.util.AppUtils;

public final class SourceEditClick implements View.OnClickListener {
    public final HandleActivity activity;

    public SourceEditClick(HandleActivity handleActivity) {
        this.activity = handleActivity;
    }

    @Override
    public final void onClick(View view) {
        ((LinearLayout) activity.findViewById(R.id.layout_source)).setVisibility(View.VISIBLE);
        ((ImageView) activity.findViewById(R.id.img_source_ele)).setVisibility(View.GONE);
        ((ImageView) activity.findViewById(R.id.img_source_mt)).setVisibility(View.GONE);
        ((ImageView) activity.findViewById(R.id.img_source_other)).setVisibility(View.VISIBLE);
        ((EditText) activity.findViewById(R.id.et_source)).setEnabled(true);
        // The field is enabled before showKeyboard runs, so the keyboard opens on an editable
        // field. Any text already typed is kept.
        AppUtils.showKeyboard(activity, (EditText) activity.findViewById(R.id.et_source));
    }
}
