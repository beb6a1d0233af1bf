package app.delivery.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenrarel.delivery.widget.MyPhotoView;

/**
 * Holder of the progress views of one photo page; the page's image load reports into them.
 */
public class ImagePreviewAdapter {

    /**
     * Set on a MyPhotoView: the progress drawable writes the percentage into progressText, and
     * both views are hidden once the image is shown.
     */
    public static class ProgressListener implements MyPhotoView.LoadSuccessListener {
        public final TextView progressText;
        public final View loadingView;

        public ProgressListener(TextView progressText, View loadingView) {
            this.progressText = progressText;
            this.loadingView = loadingView;
        }
    }
}
