/*
 * Marker exception with no data; LoyaltyCardExceptionFactory returns it for HTTP 400 responses.
 */
package com.tortevio.core.repositories.customer.data.exception

class InvalidRefreshTokenException : Exception()
