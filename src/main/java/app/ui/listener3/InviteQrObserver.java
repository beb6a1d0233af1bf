/*
 * Loads the URL of each emitted InviteQrEntry into the img_qr image on InviteActivity through
 * AppUtils.loadImage. InviteShopObserver asks for this code by calling loadInviteQr for the
 * selected shop.
 */
package app.ui.listener3;

import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.InviteQrEntry;
import com.zenrarel.delivery.ui.user.InviteActivity;

import app.util.AppUtils;

public final class InviteQrObserver implements Observer {
    public final InviteActivity activity;

    public InviteQrObserver(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        AppCompatActivity activity = this.activity;
        InviteQrEntry it = (InviteQrEntry) value;
        ImageView mImageView = (ImageView) activity.findViewById(R.id.img_qr);
        // A null entry throws here on getUrl.
        AppUtils.loadImage(mImageView, it.getUrl());
    }
}
