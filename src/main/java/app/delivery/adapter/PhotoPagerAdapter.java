package app.delivery.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.delivery.listener.PhotoActionListener;
import app.ui.drawable.photo.PhotoLoadSubscriber;

import com.zenrarel.delivery.ui.PhotoViewActivity;
import com.zenrarel.delivery.widget.MyPhotoView;

import java.util.List;
import java.util.Objects;

/**
 * Pager over image URLs; the page count always equals urls.size().
 */
public class PhotoPagerAdapter extends e.z.a.a {
    public ViewGroup container;
    public Context context;
    public PhotoActionListener listener;
    public List<String> urls;
    public SparseArray<View> viewCache;

    public PhotoPagerAdapter(Context context, List<String> urls, PhotoActionListener listener) {
        this.listener = listener;
        this.context = context;
        this.urls = urls;
        this.viewCache = new SparseArray<View>(urls.size());
    }

    @Override
    public void a(ViewGroup parent, int position, Object object) {
        // object must be the View that d returned for this position, since it is cast and removed
        // directly.
        parent.removeView((View)object);
    }

    @Override
    public int c() {
        return this.urls.size();
    }

    @Override
    public Object d(ViewGroup parent, int position) {
        // Keeps the first parent seen; later calls never replace it.
        if (this.container == null) {
            this.container = parent;
        }

        // A cached view is reused as is; only a cache miss inflates and wires a new page.
        View view = this.viewCache.get(position);
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(2131427629, parent, false);
            // The page is tagged with its position so it can be matched back to its index.
            view.setTag(position);
            MyPhotoView photoView = (MyPhotoView)view.findViewById(2131231263);
            ProgressBar progressBar = (ProgressBar)view.findViewById(2131231274);
            TextView errorText = (TextView)view.findViewById(2131231551);
            // The progress bar is hidden on both outcomes; the error text stays visible only after
            // a failed load.
            photoView.setLoadSuccessListener(new MyPhotoView.LoadSuccessListener() {
                @Override
                public void onFail(String url) {
                    progressBar.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(String url) {
                    progressBar.setVisibility(View.GONE);
                    errorText.setVisibility(View.GONE);
                }
            });

            // load the full image through the pipeline and attach the new controller to the view
            b.g.h.o.a request = b.g.h.o.b_2.b(Uri.parse(this.urls.get(position))).a();
            b.g.h.e.j_2 pipelineFactory = b.g.h.e.j_2.a_3;
            b.g.c.d.f_2.d(pipelineFactory, "ImagePipelineFactory was not initialized!");
            b.g.d.e_2<b.g.c.h.a<b.g.h.i.a>> dataSource = pipelineFactory.e().a(request, photoView, b.g.h.o.a.b_2.FULL_FETCH, null);
            b.g.f.a.a.e_2 builderSupplier = b.g.f.a.a.b_2.a_3;
            Objects.requireNonNull(builderSupplier);
            b.g.f.c.b_2 builder = new b.g.f.a.a.d_2(builderSupplier.a_3, builderSupplier.c, builderSupplier.b_4, null);
            builder.j = photoView.d.e;
            builder.g = request;
            builder.i = new PhotoLoadSubscriber(photoView, dataSource);
            b.g.f.c.a controller = builder.a();
            photoView.d.j(controller);
            photoView.setImageDrawable(photoView.d.d());
            photoView.setOnPhotoTapListener(new n.a.a.a.d_2.e_2() {});
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    PhotoActionListener actionListener = PhotoPagerAdapter.this.listener;
                    if (actionListener != null) {
                        Objects.requireNonNull((PhotoViewActivity)actionListener);
                    }

                    // Returning false leaves the long click unconsumed, so other handlers still
                    // receive it.
                    return false;
                }
            });
        }

        parent.addView(view);
        return view;
    }

    @Override
    public boolean e(View view, Object object) {
        boolean result;
        if (view == object) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }
}
