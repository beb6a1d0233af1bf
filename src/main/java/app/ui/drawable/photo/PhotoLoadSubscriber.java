/*
 * Controller listener that, once the final image is set, takes the decoded result from a
 * separately held data source and puts its bitmap straight into the photo view. Before the bitmap
 * is applied, it hides the progress text and loading view of the view's load listener. The data
 * source and the result reference are both closed in the finally block, so this subscriber serves
 * a single final-image callback.
 */
package app.ui.drawable.photo;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.view.View;

import app.delivery.adapter.ImagePreviewAdapter;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;

import com.zenrarel.delivery.widget.MyPhotoView;

public class PhotoLoadSubscriber extends BaseControllerListener {

    public final MyPhotoView photoView;

    public final DataSource dataSource;

    public PhotoLoadSubscriber(MyPhotoView photoView, DataSource dataSource) {
        super();
        this.photoView = photoView;
        this.dataSource = dataSource;
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        // Declared outside the try so the finally block can release it even when a later cast or
        // lookup throws.
        CloseableReference result = null;
        try {
            result = (CloseableReference) dataSource.getResult();
            if (result != null) {
                CloseableImage image = (CloseableImage) result.get();
                // Only bitmap images are handled; any other image kind leaves the view unchanged.
                if (image != null && image instanceof CloseableBitmap) {
                    Bitmap bitmap = ((CloseableBitmap) image).getUnderlyingBitmap();
                    if (bitmap != null) {
                        MyPhotoView.LoadSuccessListener listener = photoView.loadSuccessListener;
                        // The listener is cast to the adapter's progress listener, so that is the
                        // implementation this code expects to find on the view.
                        if (listener != null) {
                            // hide the progress views once the image is ready
                            ImagePreviewAdapter.ProgressListener progress = (ImagePreviewAdapter.ProgressListener) listener;
                            progress.progressText.setVisibility(View.GONE);
                            progress.loadingView.setVisibility(View.GONE);
                        }
                        photoView.setImageBitmap(bitmap);
                    }
                }
            }
        } finally {
            // The reference was taken from the source and is closed separately, so closing the
            // source first does not release it; closeSafely also covers the null case when no
            // result arrived.
            dataSource.close();
            CloseableReference.closeSafely(result);
        }
    }
}
