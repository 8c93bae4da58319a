/*
 * Wraps a single, possibly null, store under a results property.
 */
package com.tortevio.android.store.model

data class ResponseStore(
    val results: PhoceisStore?
)
