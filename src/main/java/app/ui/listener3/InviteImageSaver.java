/*
 * Turns a Base64 image string posted to this observer into a JPEG under InviteActivity's external
 * files directory, then either inserts it into the gallery or offers it through a share chooser,
 * as activity.getRefreshing() decides. Decoding failures end the call silently; write and gallery
 * failures show a toast.
 */
package app.ui.listener3;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.InviteActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Lambda表达式，解码Base64图片后保存到相册或分享
 */
public final class InviteImageSaver implements Observer<String> {

    public final InviteActivity activity;

    public InviteImageSaver(InviteActivity activity) {
        this.activity = activity;
    }

    /**
     * Expects text with a comma before the Base64 payload, as in a data URI. The decoded image
     * goes to app-specific external storage, then to the gallery or a share sheet depending on
     * activity.getRefreshing().
     */
    @Override
    public final void onChanged(String str) {
        InviteActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(str, "it");
        Intrinsics.checkNotNullParameter(str, "string");
        Bitmap bitmap = null;
        try {
            // Splitting "data:image/png;base64,AAAA" on commas gives two parts, and part 1,
            // "AAAA", is decoded with the DEFAULT flag; text without a comma throws on get(1) and
            // is caught below.
            byte[] decode = Base64.decode((String) StringsKt.split(str, new String[]{","}, false, 0).get(1), 0);
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null bitmap, from bad Base64 or bytes that are not an image, ends the call with
        // nothing shown.
        if (bitmap != null) {
            // The current time in milliseconds names the file, so saves made in different
            // milliseconds never overwrite each other.
            String fileName = Intrinsics.stringPlus(String.valueOf(System.currentTimeMillis()), ".jpg");
            File externalFilesDir = activity.getExternalFilesDir((String) null);
            // getExternalFilesDir returns null when shared storage is unavailable; this check then
            // throws.
            Intrinsics.checkNotNull(externalFilesDir);
            // If the directory neither exists nor can be created, the method returns without a
            // message.
            if (externalFilesDir.exists() || externalFilesDir.mkdirs()) {
                File file = new File(externalFilesDir, fileName);
                file.getAbsolutePath();
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    // Quality 100 means the least JPEG compression; try-with-resources closes the
                    // stream even if compress throws.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (activity.getRefreshing()) {
                    try {
                        MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), fileName, (String) null);
                        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
                    } catch (FileNotFoundException e) {
                        Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    // The scan broadcast is sent whether or not insertImage succeeded.
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
                    return;
                }
                Uri uriForFile = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(activity, Intrinsics.stringPlus(activity.getPackageName(), ".fileprovider"), file) : Uri.fromFile(file);
                Intrinsics.checkNotNull(uriForFile);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
                intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
                Intent chooser = Intent.createChooser(intent, "分享");
                Intrinsics.checkNotNullExpressionValue(chooser, "createChooser(share_intent, \"分享\")");
                activity.startActivity(chooser);
            }
        }
    }
}
