/*
 * Every property is val, so changing isSelect needs copy(); only id and name lack defaults.
 */
package com.zenrarel.delivery.entity

data class UserAddressEntry(val id:String,
                            val name:String,
                            val isSelect:Boolean = false,
                            val code:String = "",
                            val isProvince:Boolean = false,
                            val isCity:Boolean = false)
