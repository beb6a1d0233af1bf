package app.ui.drawable.photo;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.view.View;

import app.delivery.adapter.ImagePreviewAdapter;
import b.g.c.h.a;
import b.g.d.e_2;
import b.g.f.c.d_2;

import com.zenrarel.delivery.widget.MyPhotoView;

/**
 * Once the image loads, hides the progress views and puts the decoded bitmap on the photo view.
 */
public class PhotoLoadSubscriber extends d_2 {

    public final MyPhotoView photoView;

    public final e_2 dataSource;

    public PhotoLoadSubscriber(MyPhotoView photoView, e_2 dataSource) {
        super();
        this.photoView = photoView;
        this.dataSource = dataSource;
    }

    @Override
    public void d(String id, Object imageInfo, Animatable animatable) {
        a result = null;
        try {
            result = (a) dataSource.a();
            if (result != null) {
                b.g.h.i.a image = (b.g.h.i.a) result.w();
                if (image != null && image instanceof b.g.h.i.b_2) {
                    Bitmap bitmap = ((b.g.h.i.b_2) image).b_4;
                    if (bitmap != null) {
                        MyPhotoView.LoadSuccessListener listener = photoView.loadSuccessListener;
                        // A listener must be a ProgressListener or the cast throws. The progress
                        // views are hidden before the bitmap is set.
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
            // The data source and the result are closed on every path, including when a cast
            // throws.
            dataSource.close();
            Class<a> referenceClass = a.a_3;
            if (result != null) {
                result.close();
            }
        }
    }
}
