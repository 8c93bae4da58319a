/*
 * Holds an optional cart id, which is null when omitted.
 */
package com.tortevio.core.repositories.merch.data

data class CartBody(val id: String? = null)
