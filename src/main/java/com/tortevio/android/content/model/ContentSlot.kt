/*
 * Pairs a slot position name with the CMS components placed in that slot.
 */
package com.tortevio.android.content.model

data class ContentSlot(
    val cmsComponents: List<CmsComponent>,
    val position: String
)
