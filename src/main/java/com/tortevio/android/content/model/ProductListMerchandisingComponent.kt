/*
 * Product-list form of MerchandisingQueryComponent that adds an optional campaign id and name to
 * the interface fields. Type, pageId and spaceId are var, so they can change after construction;
 * the rest are fixed.
 */
package com.tortevio.android.content.model

data class ProductListMerchandisingComponent(
    override val typename: String,
    override val id: String,
    override val version: Int,
    override val createdAt: String,
    override val lastModifiedAt: String,
    override val name: String,
    override var type: String,
    override var pageId: String,
    override var spaceId: String,
    override val mobileLimit: Int,
    override val position: Int,

    val campaignId: String?,
    val campaignName: String?
) : MerchandisingQueryComponent
