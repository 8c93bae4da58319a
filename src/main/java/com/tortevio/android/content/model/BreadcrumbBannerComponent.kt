/*
 * CMS breadcrumb banner model: shared component metadata plus a required tablet variant and a
 * nullable mobile variant.
 */
package com.tortevio.android.content.model

data class BreadcrumbBannerComponent(
    override val typename: String,
    override val id: String,
    override val version: Int,
    override val createdAt: String,
    override val lastModifiedAt: String,
    override val name: String,
    val mobile: Mobile?,
    val tablet: Tablet
) : CmsComponent
