package com.zenrarel.common.photos.bean

/**
 * A folder of media; cover is the newest item in it.
 */
class ImageFolder(
    var name: String,
    var cover: ImageItem,
    var images: ArrayList<ImageItem> = ArrayList()
)
