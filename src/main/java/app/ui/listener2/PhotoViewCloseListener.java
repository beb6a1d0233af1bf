/*
 * Closes the PhotoViewActivity on any click by calling finish. The activity is not checked for
 * null here.
 */
package app.ui.listener2;

import android.view.View;

import com.zenrarel.delivery.ui.PhotoViewActivity;

public final class PhotoViewCloseListener implements View.OnClickListener {
    public final PhotoViewActivity activity;

    public PhotoViewCloseListener(PhotoViewActivity photoViewActivity) {
        this.activity = photoViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
