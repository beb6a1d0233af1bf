package app.util

import android.Manifest

/**
 * Permission groups the screens request together.
 */
object PermissionUtils {
    @JvmField
    val STORAGE_PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}
