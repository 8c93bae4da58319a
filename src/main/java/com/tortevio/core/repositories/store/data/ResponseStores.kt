/*
 * Wraps a list of stores held in its results property.
 */
package com.tortevio.core.repositories.store.data

data class ResponseStores (
        val results: List<Store>
)
