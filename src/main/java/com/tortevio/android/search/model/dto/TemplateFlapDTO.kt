/*
 * Holds a flap's name and colours; id defaults to null, position to zero.
 */
package com.tortevio.android.search.model.dto

data class TemplateFlapDTO(
    val id: String? = null,
    val name: String?,
    val backgroundColor: String?,
    val textColor: String?,
    val position: Int? = 0
)
