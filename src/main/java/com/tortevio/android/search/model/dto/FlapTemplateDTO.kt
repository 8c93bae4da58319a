/*
 * Holds display settings for a flap: colors as strings and a position.
 */
package com.tortevio.android.search.model.dto

data class FlapTemplateDTO(
    val id: String?,
    val version: Int?,
    val name: String?,
    val backgroundColor: String?,
    val textColor: String?,
    val position: Int?
)
