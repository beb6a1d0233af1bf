/*
 * Building it starts the query at once through the activity's LoaderManager, which calls
 * onCreateLoader to build the MediaStore query and onLoadFinished with the resulting cursor.
 * onLoadFinished turns each row into an ImageItem and collects the items in one list. It also
 * groups the same item objects by parent directory, in the order the directories first appear, so
 * folders are ordered by their newest item.
 */
package com.zenrarel.common.photos.model

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.zenrarel.common.photos.bean.ImageFolder
import com.zenrarel.common.photos.bean.ImageItem
import java.io.File

/**
 * Loads the device's images (type 0) or videos (type 1) from MediaStore, newest first, and hands
 * them to the listener grouped by folder, each item's path a file URI. The first folder holds everything. A non-null path
 * limits the query to that folder.
 */
class ImageDataSource(
    private val activity: FragmentActivity,
    private val path: String?,
    private val loadedListener: OnImagesLoadedListener,
    private val type: Int
) : LoaderManager.LoaderCallbacks<Cursor> {

    interface OnImagesLoadedListener {
        fun onImagesLoaded(imageFolders: List<ImageFolder>?)
    }

    init {
        // initLoader reuses an existing loader with the same id instead of starting a new query.
        LoaderManager.getInstance(activity).initLoader(if (path == null) LOADER_ALL else LOADER_CATEGORY, null, this)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        val uri = if (type == 1) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = if (type == 1) {
            arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.VideoColumns.DURATION)
        } else {
            arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED)
        }
        val order = MediaStore.MediaColumns.DATE_ADDED + " DESC"
        return if (id == LOADER_CATEGORY) {
            // LIKE with the path followed by % matches every file whose path starts with it, so
            // subfolders are included, as are sibling folders whose names extend the path.
            CursorLoader(activity, uri, projection, MediaStore.MediaColumns.DATA + " like ?", arrayOf("$path%"), order)
        } else {
            CursorLoader(activity, uri, projection, null, null, order)
        }
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        val folders = ArrayList<ImageFolder>()
        if (data != null) {
            val all = ArrayList<ImageItem>()
            val byDir = LinkedHashMap<String, ImageFolder>()
            // The cursor is rewound first, since the loader can hand the same cursor over again,
            // for example after a rotation.
            data.moveToPosition(-1)
            while (data.moveToNext()) {
                // Rows without a file path are skipped entirely.
                val filePath = data.getString(data.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) ?: continue
                val duration = if (type == 1) data.getLong(data.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)) else 0L
                // Paths are file URIs, as PhotoActivity parses them (Uri.parse) for the crop and the copy
                val item = ImageItem(Uri.fromFile(File(filePath)).toString(), duration, 0)
                all.add(item)
                // An item whose path has no parent stays in the all folder but joins none of the
                // directory folders.
                val dir = File(filePath).parentFile ?: continue
                // Given the DATE_ADDED DESC order, the first item seen in a directory is its
                // newest and becomes the cover.
                val folder = byDir.getOrPut(dir.absolutePath) { ImageFolder(dir.name, item) }
                folder.images.add(item)
            }
            // With no items, the listener gets an empty list, never null, and no all folder is
            // added.
            if (all.isNotEmpty()) {
                folders.add(ImageFolder(if (type == 1) "All Videos" else "All Images", all[0], all))
                folders.addAll(byDir.values)
            }
        }
        loadedListener.onImagesLoaded(folders)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
    }

    companion object {
        const val LOADER_ALL = 0
        const val LOADER_CATEGORY = 1
    }
}
