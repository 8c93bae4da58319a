/*
 * Describes a flap with a type, label, link, description and display template.
 */
package com.tortevio.android.search.model.dto

data class FlapDTO(
    val id: String?,
    val type: FlapType?,
    val label: String?,
    val template: FlapTemplateDTO?,
    val url: String?,
    val description: String?,
    val tag: String?
)
