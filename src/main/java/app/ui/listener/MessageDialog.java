/*
 * Builds a message dialog from the dialog_message layout in the FullHeightDialog style and keeps
 * its content text, confirm text and icon views in public fields. No text, icon or click handler
 * is set here, so callers fill those in.
 */
package app.ui.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarel.delivery.R;

public class MessageDialog extends Dialog {
    public Activity activity;
    public TextView confirmView;
    public ImageView iconView;
    public TextView titleView;

    public MessageDialog(Activity activity) {
        super(activity, R.style.FullHeightDialog);
        this.activity = activity;
        View view = View.inflate(getContext(), R.layout.dialog_message, null);
        this.titleView = (TextView) view.findViewById(R.id.content);
        this.confirmView = (TextView) view.findViewById(R.id.confirm);
        this.iconView = (ImageView) view.findViewById(R.id.icon);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 17 is Gravity.CENTER, so the window sits centred on the screen.
            attributes.gravity = 17;
            Context context = this.activity;
            // 324dp converted to pixels
            attributes.width = (int) ((324.0f * context.getResources().getDisplayMetrics().density) + 0.5f);
            window.setAttributes(attributes);
        }
    }
}
