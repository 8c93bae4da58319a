/*
 * Immutable CMS banner model with a list position; the tablet variant is required, while mobile,
 * campaign fields and deep link may be null.
 */
package com.tortevio.android.content.model

data class BannerEmerchComponent(
    override val typename: String,
    override val id: String,
    override val version: Int,
    override val createdAt: String,
    override val lastModifiedAt: String,
    override val name: String,
    val position: Int,
    val mobile: Mobile?,
    val tablet: Tablet,
    val alt: String,
    val campaignId: String?,
    val campaignName: String?,
    val deepLink: String?
) : CmsComponent
