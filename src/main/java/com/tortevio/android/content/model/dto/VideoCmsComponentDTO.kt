/*
 * Holds a positionable video component with image variants, titles, colours, a call to action and
 * a video URL, all nullable.
 */
package com.tortevio.android.content.model.dto

class VideoCmsComponentDTO(
    override val id: String?,
    override val version: Int?,
    override val typename: String?,
    override val position: Int?,
    val name: String?,
    val mobile: ProductListBannerEmerchCmsComponentContentDTO?,
    val tablet: ProductListBannerEmerchCmsComponentContentDTO?,
    val mainTitle: String?,
    val title: String?,
    val subtitle: String?,
    val backgroundColor: String?,
    val textColor: String?,
    val CTABackgroundColor: String?,
    val CTATextColor: String?,
    val videoURL: String?,
    val callToActionTitle: String?,
    val deepLink: String?
    ) : CmsComponentDTO, PositionableCmsComponentDTO
