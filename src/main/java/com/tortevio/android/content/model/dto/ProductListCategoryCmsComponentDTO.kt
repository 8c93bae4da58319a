/*
 * Holds a category banner component with every field nullable; it implements three interfaces, so
 * code typed against any of them can read its shared fields.
 */
package com.tortevio.android.content.model.dto

class ProductListCategoryCmsComponentDTO(
    override val id: String?,
    override val version: Int?,
    override val typename: String?,
    override val position: Int?,
    override val mobile: ProductListBannerEmerchCmsComponentContentDTO?,
    override val tablet: ProductListBannerEmerchCmsComponentContentDTO?,
    val name: String?,
    val mainTitle: String?,
    val title: String?,
    val subtitle: String?,
    val flap: String?,
    val listIdentifier: String?,
    val orientation: String?,
    val parentListIdentifier: String?,
    val alt: String?,
    val ariaLabel: String?,
    val url: String?,
    val deepLink: String?,
    val tracking: String?
) : CmsComponentDTO, PositionableCmsComponentDTO, BannerCmsComponentDTO
