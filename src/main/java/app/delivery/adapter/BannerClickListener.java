/*
 * Opens the banner's link in WebViewActivity when its image is tapped, passing the entry's url
 * under the "url" key of the extras.
 */
package app.delivery.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenrarel.delivery.entity.BannerEntry;
import com.zenrarel.delivery.ui.WebViewActivity;

public class BannerClickListener implements View.OnClickListener {
    public final BannerEntry banner;

    public BannerClickListener(BannerPagerAdapter adapter, BannerEntry entry) {
        this.banner = entry;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", this.banner.url);
        Intent intent = new Intent(view.getContext(), WebViewActivity.class);
        intent.putExtras(bundle);
        // The activity is started from the clicked view's own context, so no separate context has
        // to be held.
        view.getContext().startActivity(intent);
    }
}
