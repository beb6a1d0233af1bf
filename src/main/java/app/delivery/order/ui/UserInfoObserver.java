/*
 * Renders a delivered UserInfoEntity on the MineFragment. It refreshes the fragment's user info,
 * binds the cached session user's username as the push account, fills the comment row from the
 * first H5 entry, loads the charge list and shows or hides the banner. The push binding uses
 * UserSession.userInfo, not the entity just received. The charge adapter is created lazily and
 * kept on the fragment, so later emissions only replace its list.
 */
package app.delivery.order.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.base.UserSession;
import app.util.AppUtils;
import app.delivery.adapter.BannerPagerAdapter;
import app.delivery.adapter.ChargeAdapter;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.BannerEntry;
import com.zenrarel.delivery.entity.H5Data;
import com.zenrarel.delivery.entity.UserInfoEntity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class UserInfoObserver implements Observer {
    public final MineFragment owner;

    public UserInfoObserver(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        MineFragment owner = this.owner;
        UserInfoEntity entity = (UserInfoEntity) obj;
        owner.loadUserInfo();
        Context context = owner.getContext();
        // Restore the cached user once, then bind it as the push account
        if (UserSession.userInfo == null) {
            // The outer check avoids locking once a user is cached, and the inner check stops two
            // threads from both loading it. With no context nothing is loaded, and binding is
            // skipped unless a user was already cached.
            synchronized (UserSession.class) {
                if (UserSession.userInfo == null && context != null) {
                    UserSession.userInfo = UserSession.INSTANCE.loadUserInfo(context);
                }
            }
        }
        UserInfoEntity user = UserSession.userInfo;
        if (user != null) {
            // AccountBindCallback receives the same user object whose username is bound.
            PushServiceFactory.getCloudPushService().bindAccount(user.getUsername(), new AccountBindCallback(user));
        }
        List<H5Data> h5Data = entity.getH5_data();
        if (h5Data != null) {
            // Only the first H5 entry is shown; an empty list yields null and leaves the row
            // unchanged.
            H5Data comment = CollectionsKt.firstOrNull(h5Data);
            if (comment != null) {
                View root = owner.getView();
                View commentIcon = root == null ? null : root.findViewById(R.id.img_comment);
                AppUtils.loadImage((ImageView) commentIcon, comment.getIco());
                View textRoot = owner.getView();
                ((TextView) (textRoot == null ? null : textRoot.findViewById(R.id.tv_commnet))).setText(comment.getName());
                // The new H5CommentClickListener replaces any earlier one, so the row opens the
                // URL of the latest first entry.
                View layoutRoot = owner.getView();
                ((LinearLayout) (layoutRoot == null ? null : layoutRoot.findViewById(R.id.layout_comment)))
                        .setOnClickListener(new H5CommentClickListener(owner, comment));
            }
        }
        if (owner.chargeAdapter == null) {
            owner.chargeAdapter = new ChargeAdapter();
            View root = owner.getView();
            ((RecyclerView) (root == null ? null : root.findViewById(R.id.rv_charge))).setAdapter(owner.chargeAdapter);
        }
        ChargeAdapter chargeAdapter = owner.chargeAdapter;
        if (chargeAdapter != null) {
            // Each emission replaces the adapter's whole list with the entity's charge list.
            chargeAdapter.setList(entity.getChargeList());
        }
        List<BannerEntry> banners = entity.getBanner();
        // Visibility is recomputed on each emission; for example, an empty list arriving after a
        // full one hides the banner again.
        if (banners == null || banners.isEmpty()) {
            View root = owner.getView();
            View bannerView = root == null ? null : root.findViewById(R.id.banner);
            bannerView.setVisibility(View.GONE);
        } else {
            View root = owner.getView();
            View bannerView = root == null ? null : root.findViewById(R.id.banner);
            bannerView.setVisibility(View.VISIBLE);
            View bannerRoot = owner.getView();
            Banner banner = (Banner) (bannerRoot == null ? null : bannerRoot.findViewById(R.id.banner));
            Context bannerContext = owner.getContext();
            // The banner adapter and indicator are set up only once
            if (!BannerPagerAdapter.initialized) {
                // The flag is a static field of BannerPagerAdapter, so after the first setup later
                // emissions only change visibility and do not pass their banner list to a new
                // adapter.
                BannerPagerAdapter.initialized = true;
                banner.setIndicatorNormalColorRes(R.color.banner_indicator_normal);
                banner.setIndicatorSelectedColorRes(R.color.banner_indicator_selected);
                banner.setAdapter(new BannerPagerAdapter(banners)).setIndicator(new CircleIndicator(bannerContext));
            }
        }
    }
}
