package com.tortevio.android.content.model.dto

/**
 * Every banner carries separate, non-null content for mobile and tablet layouts.
 */
interface BannerCmsComponentDTO {
    val mobile: ProductListBannerEmerchCmsComponentContentDTO

    val tablet: ProductListBannerEmerchCmsComponentContentDTO
}
