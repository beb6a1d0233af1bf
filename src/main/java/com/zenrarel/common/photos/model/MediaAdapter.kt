/*
 * Adapter for picking media, with two row types: type 0 shows a thumbnail, a selection mark and an
 * optional duration, and type 1 is a camera tile that posts StartCameraEvent. Tapping a media row
 * toggles its select flag, keeps the list of selected paths in step and posts that list in a
 * PhotoSelectEvent. When num is 1, each tap replaces the previous choice, tracked by tempPosition;
 * otherwise taps toggle items until num paths are chosen.
 */
package com.zenrarel.common.photos.model

import android.widget.ImageView
import app.lib.common.util.FormatHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrarel.common.R
import com.zenrarel.common.photos.bean.ImageItem
import com.zenrarel.common.photos.bean.PhotoSelectEvent
import com.zenrarel.common.photos.bean.StartCameraEvent
import app.util.AppUtils
import org.greenrobot.eventbus.EventBus

open class MediaAdapter(data: MutableList<ImageItem>, private val num: Int = 1) :
    BaseMultiItemQuickAdapter<ImageItem, BaseViewHolder>(data) {
    /**
     * Paths of the chosen items in the order they were tapped; num only sets its starting
     * capacity.
     */
    private var selected: ArrayList<String>
    /**
     * Adapter position of the last single-choice pick; it starts at 0.
     */
    private var tempPosition = 0

    open fun getItemLayoutId(): Int {
        return R.layout.item_photo
    }

    open fun getTakePhotoId(): Int {
        return R.layout.item_take_photo
    }

    init {
        addItemType(0, getItemLayoutId())
        addItemType(1, getTakePhotoId())
        selected = ArrayList(num)
    }

    private fun emitSelectedData() {
        EventBus.getDefault().post(PhotoSelectEvent(selected))
    }

    open fun onItemClick(holder: BaseViewHolder, item: ImageItem) {
        selectItem(holder, item)
        emitSelectedData()
    }

    /**
     * 选择item
     */
    open fun selectItem(holder: BaseViewHolder, item: ImageItem) {
        // The item at tempPosition is cleared only when it is still the selected path in the current list.
        if (num == 1) {//单选，先取消上次的选择
            val temp = data.getOrNull(tempPosition)
            if (temp != null && selected.contains(temp.path)) {
                temp.select = false
                notifyItemChanged(tempPosition)
            }
            selected.clear()
            tempPosition = holder.adapterPosition
            // The new choice is read from data at the holder's position rather than from item.
            val selectItem = data[tempPosition]
            selectItem.select = true
            selected.add(selectItem.path)
            notifyItemChanged(tempPosition)
        } else {//多选
            // At the limit, only items that are already selected can be tapped, to deselect them;
            // e.g. with num 3 and three chosen, a fourth tap shows the tip and changes nothing.
            if (selected.size == num && !item.select) {
                showExceedLimitTip()
                return
            }
            item.select = !item.select
            notifyItemChanged(holder.adapterPosition)
            if (item.select) {
                selected.add(item.path)
            } else {
                selected.remove(item.path)
            }
        }

    }

    /**
     * 超出数量限制 提示:
     */
    open fun showExceedLimitTip() {
        AppUtils.showToast(context,"You have reached the photo upload limit")
    }

    open fun updateItemUI(holder: BaseViewHolder, item: ImageItem) {
        holder.setVisible(R.id.img_select, item.select)
        AppUtils.loadImage(holder.getView<ImageView>(R.id.iv_photo), item.path)
        //显示时长
        if (item.duration > 0) {
            holder.setVisible(R.id.tv_duration, true)
            // Milliseconds are rounded up to whole seconds, e.g. 61500 ms gives 62 s; then 0
            // hours, 1 minute, 1 minute within the hour, 62 seconds and 2 seconds within the
            // minute fill slots 0 to 4.
            val seconds = Math.ceil((item.duration / 1000.0f).toDouble()).toInt()
            // A duration of 3600 s or more selects the long format string.
            val format = context.getString(
                if (seconds < 3600) R.string.media_duration_format_short
                else R.string.media_duration_format_long
            )
            FormatHelper.formatBuilder.setLength(0)
            // 格式参数：小时、分钟、分钟（不足一小时部分）、秒、秒（不足一分钟部分）
            val timeArgs = FormatHelper.timeArgs
            timeArgs[0] = seconds / 3600
            val minutes = seconds / 60
            timeArgs[1] = minutes
            timeArgs[2] = minutes % 60
            timeArgs[3] = seconds
            timeArgs[4] = seconds % 60
            holder.setText(R.id.tv_duration, FormatHelper.formatter.format(format, *timeArgs).toString())
        } else {
            holder.setVisible(R.id.tv_duration, false)
        }

    }

    override fun convert(holder: BaseViewHolder, item: ImageItem) {
        when (item.itemType) {
            0 -> {
                // The listener is rebound on every bind, so it captures the current item and
                // holder.
                holder.itemView.setOnClickListener { onItemClick(holder, item) }
                updateItemUI(holder, item)
            }
            1 -> {
                holder.itemView.setOnClickListener { EventBus.getDefault().post(StartCameraEvent()) }
            }
            else -> {
            }
        }
    }
}
