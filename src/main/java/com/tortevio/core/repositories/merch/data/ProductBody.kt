/*
 * Holds a single product id string as a plain value.
 */
package com.tortevio.core.repositories.merch.data

data class ProductBody(
        val id: String
)
