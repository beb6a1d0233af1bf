package com.zenrarel.common.photos.bean

//开取相机
class StartCameraEvent
