/*
 * Lists image folders, each showing its cover image and a title with its image count, and posts a
 * FolderSelectEvent for a folder when its row is tapped.
 */
package com.zenrarel.common.photos.model

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.common.R
import com.zenrarel.common.photos.bean.FolderSelectEvent
import com.zenrarel.common.photos.bean.ImageFolder
import app.util.AppUtils
import org.greenrobot.eventbus.EventBus

open class PhotoCategoryAdapter(list: MutableList<ImageFolder>) :
    BaseQuickAdapter<ImageFolder, BaseViewHolder>(R.layout.item_photo_category, list) {
    open fun updateUI(holder: BaseViewHolder, item: ImageFolder) {
        AppUtils.loadImage(holder.getView<ImageView>(R.id.iv_category), item.cover.path)
        // E.g. a folder named Camera with 12 images shows Camera(12).
        holder.setText(R.id.tv_category_title, item.name + "(" + item.images.size + ")")
    }

    override fun convert(holder: BaseViewHolder, item: ImageFolder) {
        updateUI(holder, item)
        // The listener is set on each bind, capturing the folder currently shown in the recycled
        // row.
        holder.itemView.setOnClickListener { EventBus.getDefault().post(FolderSelectEvent(item)) }
    }
}
