/*
 * Holds a banner CMS entry: the shared metadata plus position, nullable Mobile, non-null Tablet,
 * alt text, tracking string and optional deep link.
 */
package com.tortevio.core.repositories.content.data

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
    val tracking: String,
    val deepLink: String?
) : CmsComponent
