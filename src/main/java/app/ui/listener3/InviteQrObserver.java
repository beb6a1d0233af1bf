package app.ui.listener3;

import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.InviteQrEntry;
import com.zenrarel.delivery.ui.user.InviteActivity;

import common.ext.AppUtils;

public final class InviteQrObserver implements Observer {
    public final InviteActivity activity;

    public InviteQrObserver(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        AppCompatActivity activity = this.activity;
        InviteQrEntry it = (InviteQrEntry) value;
        int bottomLockItemCount = InviteActivity.INITIAL_VALUE;
        ImageView mImageView = (ImageView) activity.findViewById(R.id.img_qr);
        // Loads the QR image from the entry's URL into img_qr; a null entry throws
        // NullPointerException on getUrl.
        AppUtils.loadQrCode(mImageView, it.getUrl(), 0, false, 0, 0, 30);
    }
}
