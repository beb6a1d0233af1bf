package com.zenrarel.delivery.entity

/**
 * 按钮实体类
 */
data class BtnSEntry(var name: String="",
                     var keys: String="",
                     var color: String="",
                     var border: String="",
                     var desc: String="",
                     var confirm: BtnConfirmEntry?)
