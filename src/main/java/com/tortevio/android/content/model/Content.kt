/*
 * Content made of slots of CMS components, where each slot is found by its position string.
 */
package com.tortevio.android.content.model

data class Content(
    val contentSlots: List<ContentSlot>,
    val createdAt: String,
    val id: String,
    val lastModifiedAt: String,
    val name: String,
    val standalone: Boolean,
    val typename: String,
    val version: Int
) {
    fun getComponentsByPositionType(positionType: String): List<CmsComponent>? {
        // find takes the first matching slot, so later slots with the same position are ignored.
        val contentSlot = contentSlots.find { it.position == positionType }
        // Null when no slot matches; otherwise toList gives the caller a new list.
        return contentSlot?.cmsComponents?.toList()
    }
}
