package com.zenrarel.common.photos.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One cell of the photo grid: itemType 0 is a photo or video (duration in ms, > 0 for video),
 * itemType 1 the take-photo cell, which is what the no-arg constructor gives.
 */
class ImageItem(
    var path: String = "",
    var duration: Long = 0,
    override var itemType: Int = 1
) : MultiItemEntity {
    var select: Boolean = false
}
