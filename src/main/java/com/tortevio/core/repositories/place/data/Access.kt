/*
 * Carries a single restricted flag as an immutable value.
 */
package com.tortevio.core.repositories.place.data

data class Access(
    val restricted: Boolean
)
