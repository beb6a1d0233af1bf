/*
 * An empty class: receivers can tell it apart only by its type.
 */
package com.zenrarel.delivery.event

class PaySuccessEvent
