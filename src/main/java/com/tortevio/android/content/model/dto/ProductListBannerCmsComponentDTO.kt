package com.tortevio.android.content.model.dto

/**
 * DTO for component with banner.
 */
class ProductListBannerCmsComponentDTO(
    override val id: String?,
    override val version: Int?,
    override val typename: String?,
    override val position: Int?,
    override val mobile: ProductListBannerEmerchCmsComponentContentDTO?,
    override val tablet: ProductListBannerEmerchCmsComponentContentDTO?,
    val alt: String?,
    val ariaLabel: String?,
    val url: String?,
    val deepLink: String?,
    val tracking: String?
) : CmsComponentDTO, PositionableCmsComponentDTO, BannerCmsComponentDTO
