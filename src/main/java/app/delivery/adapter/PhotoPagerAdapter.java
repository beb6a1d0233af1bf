/*
 * Pages through full-size photos given as URL strings, one page per URL. instantiateItem inflates
 * a page, wires its progress views, starts a Fresco load into a MyPhotoView and adds the page to
 * the pager. destroyItem removes that page, and isViewFromObject matches a page by identity with
 * the object instantiateItem returned.
 */
package app.delivery.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.delivery.listener.PhotoActionListener;
import app.ui.drawable.photo.PhotoLoadSubscriber;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.PhotoViewActivity;
import com.zenrarel.delivery.widget.MyPhotoView;

import java.util.List;
import java.util.Objects;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoPagerAdapter extends PagerAdapter {
    /**
     * First parent passed to instantiateItem, kept for the adapter's life.
     */
    public ViewGroup container;
    public Context context;
    public PhotoActionListener listener;
    public List<String> urls;
    /**
     * Looked up by position before inflating; its capacity is set to the URL count.
     */
    public SparseArray<View> viewCache;

    public PhotoPagerAdapter(Context context, List<String> urls, PhotoActionListener listener) {
        this.listener = listener;
        this.context = context;
        this.urls = urls;
        this.viewCache = new SparseArray<View>(urls.size());
    }

    @Override
    public void destroyItem(ViewGroup parent, int position, Object object) {
        // The object is the page view returned by instantiateItem, so it can be removed directly.
        parent.removeView((View)object);
    }

    @Override
    public int getCount() {
        // An empty URL list gives no pages.
        return this.urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        if (this.container == null) {
            this.container = parent;
        }

        // A view found for the position skips inflation and wiring and is only re-added.
        View view = this.viewCache.get(position);
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_photo_view, parent, false);
            // The tag records the page's position on its root view.
            view.setTag(position);
            MyPhotoView photoView = (MyPhotoView)view.findViewById(R.id.photoView);
            ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.progress_img);
            TextView errorText = (TextView)view.findViewById(R.id.tv_progress);
            // The progress views go to the photo view: the load shows its percentage in
            // tv_progress and hides both once the image is set.
            photoView.setLoadSuccessListener(new ImagePreviewAdapter.ProgressListener(errorText, progressBar));

            // load the full image through the pipeline and attach the new controller to the view
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(this.urls.get(position))).build();
            // The fetch uses photoView as caller context, and its data source goes with the view
            // to PhotoLoadSubscriber.
            DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, photoView);
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(photoView.controller.getController())
                    .setImageRequest(request)
                    .setControllerListener(new PhotoLoadSubscriber(photoView, dataSource))
                    .build();
            photoView.controller.setController(controller);
            // The view shows the holder's top-level drawable, which changes as the controller
            // delivers the image.
            photoView.setImageDrawable(photoView.controller.getTopLevelDrawable());
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View v, float x, float y) {
                }
            });
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    PhotoActionListener actionListener = PhotoPagerAdapter.this.listener;
                    if (actionListener != null) {
                        Objects.requireNonNull((PhotoViewActivity)actionListener);
                    }

                    // Returning false leaves the long press unconsumed, so other handling of it
                    // still runs.
                    return false;
                }
            });
        }

        // The page is added on every call, cached or new, before it is returned as the key object.
        parent.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        boolean result;
        if (view == object) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }
}
