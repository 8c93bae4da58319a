/*
 * Models versioned content as a list of slots, each placed at a named position.
 */
package com.tortevio.core.repositories.content.data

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

    /**
     * Only the first slot with that position counts; null when no slot has that position.
     */
    fun getComponentsByPositionType(positionType: String): List<CmsComponent>? =
        contentSlots.find { it.position == positionType }?.cmsComponents?.filterNotNull()
}
