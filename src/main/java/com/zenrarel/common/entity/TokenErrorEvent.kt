package com.zenrarel.common.entity

/**
 * Posted when the backend rejects the session token; MainActivity logs the user out.
 */
class TokenErrorEvent
