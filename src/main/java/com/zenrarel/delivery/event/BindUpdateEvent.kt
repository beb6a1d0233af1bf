/*
 * Empty marker class with no fields, so its type alone is the signal.
 */
package com.zenrarel.delivery.event

class BindUpdateEvent
