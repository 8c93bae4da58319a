/*
 * Holds an offer flap's id, texts, template, type and URL, each nullable.
 */
package com.tortevio.android.search.model.dto

data class OfferFlapDTO(
    val id: String?,
    val description: String?,
    val label: String?,
    val template: TemplateFlapDTO?,
    val type: FlapType?,
    val url: String?
)
