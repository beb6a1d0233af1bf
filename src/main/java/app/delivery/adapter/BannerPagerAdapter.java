/*
 * Binds banner entries to full-page image views. onCreateHolder wraps a bare ImageView in
 * BannerViewHolder, and onBindView loads the entry's image with rounded corners and attaches a
 * listener that opens the entry's url.
 */
package app.delivery.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.zenrarel.delivery.entity.BannerEntry;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerPagerAdapter extends BannerAdapter {
    public static boolean initialized;

    public BannerPagerAdapter(List list) {
        super(list);
    }

    @Override
    public void onBindView(Object viewHolder, Object data, int position, int size) {
        BannerPagerAdapter.BannerViewHolder holder = (BannerPagerAdapter.BannerViewHolder)viewHolder;
        BannerEntry entry = (BannerEntry)data;
        ImageView imageView = holder.imageView;
        String imgUrl = entry.img_url;
        // The display density gives the corner value: density 3.0 yields 6.5, truncated to 6 px,
        // and 1.5 yields 3.5, truncated to 3, so the +0.5 rounds to the nearest pixel.
        Context context = imageView.getContext();
        // last argument is 2dp converted to pixels
        AppUtils.loadRoundImage(imageView, imgUrl, -1, (int)(context.getResources().getDisplayMetrics().density * 2.0F + 0.5F));
        // A new listener is set on each bind, so a recycled view opens the entry it now shows.
        holder.imageView.setOnClickListener(new BannerClickListener(this, entry));
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // -1 is MATCH_PARENT for both sides, so the image fills the page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new BannerPagerAdapter.BannerViewHolder(imageView);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
