package com.zenrarel.delivery.entity

/**
 * 弹框实体类
 */
data class BoxEntry(var type: String,
                    var popup: Int,
                    var title: String,
                    var content: List<String>,
                    var btns: List<BtnSEntry>)
