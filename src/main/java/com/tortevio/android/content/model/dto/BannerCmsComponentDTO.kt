package com.tortevio.android.content.model.dto

/**
 * Every banner carries separate content for mobile and tablet layouts; either may be absent.
 */
interface BannerCmsComponentDTO {
    val mobile: ProductListBannerEmerchCmsComponentContentDTO?

    val tablet: ProductListBannerEmerchCmsComponentContentDTO?
}
