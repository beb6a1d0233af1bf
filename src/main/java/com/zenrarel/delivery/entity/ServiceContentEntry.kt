/*
 * Groups ServiceEntry items under one title; one-line immutable data holder.
 */
package com.zenrarel.delivery.entity

data class ServiceContentEntry(val title: String, val list: List<ServiceEntry>)
