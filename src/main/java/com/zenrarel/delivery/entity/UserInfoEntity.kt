/*
 * Every property has a default, so the class can be built with no arguments; the eight strings are
 * mutable, while the three lists are read-only and default to null.
 */
package com.zenrarel.delivery.entity

data class UserInfoEntity( var token:String ="",
                           var uid:String="",
                           var business_id:String ="",
                           var business_name:String ="",
                           var wallet_money:String ="",
                           var avatar:String="",
                           var phone:String = "",
                           var username:String = "",
                            val h5_data:List<H5Data>?=null,

                            val chargeList:List<ChargeEntry>?=null,
                            val banner:List<BannerEntry>?=null)
