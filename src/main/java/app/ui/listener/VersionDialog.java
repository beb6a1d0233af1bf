/*
 * Builds a full-height update prompt from dialog_version. The install text gets
 * UpdateClickListener, the close icon only dismisses, and the tv_close text gets
 * UpdateCancelClickListener. The message view is kept for later filling, and the window is
 * centered after the content view is set.
 */
package app.ui.listener;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.VersionEntity;

public class VersionDialog extends Dialog {
    public Activity activity;
    public View cancelView;
    public View confirmView;
    public TextView messageView;
    /**
     * The constructor never assigns version, so it stays null until something sets it.
     */
    public VersionEntity version;

    public VersionDialog(Activity activity) {
        super(activity, R.style.FullHeightDialog);
        this.activity = activity;
        View inflate = View.inflate(getContext(), R.layout.dialog_version, null);
        ((TextView) inflate.findViewById(R.id.tv_install)).setOnClickListener(new UpdateClickListener(this));
        this.messageView = (TextView) inflate.findViewById(R.id.tv_message);
        this.cancelView = inflate.findViewById(R.id.iv_close);
        inflate.findViewById(R.id.iv_close).setOnClickListener(new DialogDismissClickListener(this));
        View findViewById = inflate.findViewById(R.id.tv_close);
        this.confirmView = findViewById;
        findViewById.setOnClickListener(new UpdateCancelClickListener(this));
        setContentView(inflate);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Gravity 17 is Gravity.CENTER (CENTER_VERTICAL 16 combined with CENTER_HORIZONTAL 1),
            // which puts the dialog in the middle of the screen.
            attributes.gravity = 17;
            window.setAttributes(attributes);
        }
    }
}
