/*
 * Optional platform and user-agent strings, both null by default.
 */
package com.tortevio.product.detail.model.merch

data class DeviceBody(
    val platform: String? = null,
    val userAgent: String? = null
)
