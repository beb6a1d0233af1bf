/*
 * Empty marker class; MainActivity subscribes to it to clear the session and return to login.
 */
package com.zenrarel.delivery.event

class LogoutEvent
