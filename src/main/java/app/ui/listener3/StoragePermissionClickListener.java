/*
 * On click, passes the storage permission set and request code 104 to the invite screen's
 * permission check, and loads the invite code only when that check returns true.
 */
package app.ui.listener3;

import android.view.View;

import app.util.PermissionUtils;

import com.zenrarel.delivery.ui.user.InviteActivity;

public final class StoragePermissionClickListener implements View.OnClickListener {
    public final InviteActivity activity;

    public StoragePermissionClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InviteActivity activity = this.activity;
        String[] strArr = PermissionUtils.STORAGE_PERMISSIONS;
        if (activity.checkAndRequestPermissions(strArr, 104)) {
            activity.loadInviteCode();
        }
    }
    
}
