/*
 * Holds an optional id and an optional list of store strings, both defaulting to null.
 */
package com.tortevio.core.repositories.merch.data

data class UserContextBody(
    val id: String? = null,
    val stores: List<String>? = null
)
