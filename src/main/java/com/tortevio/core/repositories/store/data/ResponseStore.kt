/*
 * Wraps a single store result, which may be null.
 */
package com.tortevio.core.repositories.store.data

data class ResponseStore (
    val results: Store?
)
