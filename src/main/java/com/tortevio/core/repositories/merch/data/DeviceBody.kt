/*
 * Holds optional platform and user agent strings, both null by default.
 */
package com.tortevio.core.repositories.merch.data

data class DeviceBody(val platform: String? = null, val userAgent: String? = null)
