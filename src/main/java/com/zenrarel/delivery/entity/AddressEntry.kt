package com.zenrarel.delivery.entity

/**
 * 地址实体类
 */
data class AddressEntry(var name: String,
                        var cityname: String="",
                        var adname: String="",
                        var address: String,
                        var location: String,
                        var pname: String="")
