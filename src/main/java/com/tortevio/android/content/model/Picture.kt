/*
 * Wraps a single picture URL, which may be null.
 */
package com.tortevio.android.content.model

data class Picture(
        val url : String?
)
