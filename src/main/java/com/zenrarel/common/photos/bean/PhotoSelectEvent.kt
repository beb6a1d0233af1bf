package com.zenrarel.common.photos.bean

//选中的图片路径
class PhotoSelectEvent(val selects: ArrayList<String>)
