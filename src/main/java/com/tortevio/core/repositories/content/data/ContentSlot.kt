/*
 * Pairs a position name with the components shown in that slot.
 */
package com.tortevio.core.repositories.content.data

data class ContentSlot(
    val cmsComponents: List<CmsComponent>,
    val position: String
)
