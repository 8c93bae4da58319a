/*
 * Holds one CMS component as immutable data. It meets CmsComponent through the six overridden
 * properties and adds per-device layout and limits, targeting, and optional campaign fields.
 */
package com.tortevio.android.content.model

/**
 * Only mobile and the campaign, data list and accessibility fields may be null.
 */
data class ApplicationCmsComponent(
    override val typename: String,
    override val id: String,
    override val version: Int,
    override val createdAt: String,
    override val lastModifiedAt: String,
    override val name: String,
    val content: String,
    val desktop: Desktop,
    val desktopLimit: Int,
    val mobile: Mobile?,
    val mobileLimit: Int,
    val pageId: String,
    val spaceId: String,
    val tablet: Tablet,
    val target: String,
    val targetType: TargetType,
    val type: String,
    val campaignId: String?,
    val campaignName: String?,
    val dataList: String?,
    val accessibilityContent: String?
) : CmsComponent
