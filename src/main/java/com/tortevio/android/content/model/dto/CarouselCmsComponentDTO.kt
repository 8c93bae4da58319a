/*
 * Carousel component data that implements both the shared component contract and the positionable
 * contract, and adds its own text, color and product-source fields.
 */
package com.tortevio.android.content.model.dto

/**
 * Unlike in the interfaces, typename, id and version are non-null here.
 */
data class CarouselCmsComponentDTO(
    override val typename: String,
    override val id: String,
    override val version: Int,
    override val position: Int?,
    val name: String,
    val productsFlowOrigin: String,
    val shopName: String?,
    val title: String?,
    val titleColor: String?,
    val subtitle: String?,
    val subtitleColor: String?,
    val backgroundColor: String?,
    val categoryId: String?,
    val productListIds: String?,
    val mobileLimit: Int?
) : CmsComponentDTO, PositionableCmsComponentDTO
