/*
 * Holds three required mutable strings, id, text and url, none nullable.
 */
package com.zenrarel.delivery.entity

data class VoiceEntry(var id:String,
                      var text:String,
                      var url:String)
