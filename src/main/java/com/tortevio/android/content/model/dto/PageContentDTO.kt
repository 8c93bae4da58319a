/*
 * Carries a CMS page's metadata and content slots; every field is nullable, so an absent value
 * stays null.
 */
package com.tortevio.android.content.model.dto

data class PageContentDTO(
        val id: String?,
        val version: Int?,
        val createdAt: String?,
        val lastModifiedAt: String?,
        val name: String?,
        val typename: String?,
        val selector: String?,
        val contentSlots: List<ContentSlotDTO>?
)
