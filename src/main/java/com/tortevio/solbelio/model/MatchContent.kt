/*
 * Holds a product id, which may be null.
 */
package com.tortevio.solbelio.model

data class MatchContent(val productId: String?)
