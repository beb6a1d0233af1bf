package com.zenrarel.common.photos.model

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

object PhotoUtils {
    /**
     * Opens the system camera, which writes the picture to outputUri; the result arrives in
     * onActivityResult with requestCode. Nothing happens when no camera app is installed.
     */
    @JvmStatic
    fun takePicture(activity: Activity, outputUri: Uri, requestCode: Int) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
