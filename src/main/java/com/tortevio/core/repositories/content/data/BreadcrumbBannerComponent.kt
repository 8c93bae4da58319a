/*
 * Holds a breadcrumb banner CMS entry: the shared metadata plus a nullable Mobile and a non-null
 * Tablet.
 */
package com.tortevio.core.repositories.content.data

data class BreadcrumbBannerComponent (
    override val typename: String,
    override val id: String,
    override val version: Int,
    override val createdAt: String,
    override val lastModifiedAt: String,
    override val name: String,
    val mobile: Mobile?,
    val tablet: Tablet
) : CmsComponent
