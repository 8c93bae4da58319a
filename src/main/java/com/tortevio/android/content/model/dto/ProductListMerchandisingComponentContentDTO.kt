/*
 * Describes a merchandising query component as a data class; id, version, type, pageId, spaceId
 * and mobileLimit are non-null, while position, title and campaign fields may be null.
 */
package com.tortevio.android.content.model.dto

data class ProductListMerchandisingComponentContentDTO(
    override val typename: String,
    override val id: String,
    override val version: Int,
    override val position: Int?,
    override val type: String,
    override val pageId: String,
    override val spaceId: String,
    override val mobileLimit: Int,
    override val title: String?,
    val campaignId: String?,
    val campaignName: String?
) : CmsComponentDTO, MerchandisingQueryComponentDTO
