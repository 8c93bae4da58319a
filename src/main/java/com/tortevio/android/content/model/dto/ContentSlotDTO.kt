/*
 * Pairs a slot's position string with its optional list of CMS components.
 */
package com.tortevio.android.content.model.dto

data class ContentSlotDTO(
    val position: String,
    val cmsComponents: List<CmsComponentDTO>?
)
