package com.zenrarel.delivery.entity

/**
 * 账号实体类
 */
data class AccountEntry(val url: String,
                        val list: List<AccountContentEntry>)
