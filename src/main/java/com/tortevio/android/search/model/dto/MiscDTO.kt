/*
 * Holds one non-null Int depth, unlike the other holders here, whose fields are nullable.
 */
package com.tortevio.android.search.model.dto

data class MiscDTO(
    val depth: Int
)
