/*
 * Click listener that collapses the source input. The layout hides, tv_source_ok and all three
 * source icons show again, and et_source is emptied.
 */
package app.bill.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.bill.HandleActivity;

public final class SourceHideClick implements View.OnClickListener {
    public final HandleActivity activity;

    public SourceHideClick(HandleActivity handleActivity) {
        this.activity = handleActivity;
    }

    /**
     * Unlike the edit and ele listeners, this one does not change whether et_source is enabled,
     * and it clears the text instead of keeping it.
     */
    @Override
    public final void onClick(View view) {
        ((LinearLayout) activity.findViewById(R.id.layout_source)).setVisibility(View.GONE);
        ((TextView) activity.findViewById(R.id.tv_source_ok)).setVisibility(View.VISIBLE);
        ((ImageView) activity.findViewById(R.id.img_source_ele)).setVisibility(View.VISIBLE);
        ((ImageView) activity.findViewById(R.id.img_source_mt)).setVisibility(View.VISIBLE);
        ((ImageView) activity.findViewById(R.id.img_source_other)).setVisibility(View.VISIBLE);
        ((EditText) activity.findViewById(R.id.et_source)).setText("");
    }
}
