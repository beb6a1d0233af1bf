package app.core.delivery.util

import android.Manifest

/**
 * Permissions the scanner asks for.
 */
object PermissionConstants {
    @JvmField
    val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
}
