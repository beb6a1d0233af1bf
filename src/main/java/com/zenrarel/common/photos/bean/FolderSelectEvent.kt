package com.zenrarel.common.photos.bean

//切换相册文件夹
class FolderSelectEvent(val folder: ImageFolder)
