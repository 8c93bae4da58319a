/*
 * Holds what a flap needs for display: required id, type, label, colour strings and position, plus
 * an optional description and url.
 */
package com.tortevio.android.search.model.bo

import com.tortevio.android.search.model.dto.FlapType

data class Flap(
    val id: String,
    val type: FlapType,
    val label: String,
    val backgroundColor: String,
    val textColor: String,
    val position: Int,
    val description: String?,
    val url: String?
)
