/*
 * Holds one showcase merchandising entry with optional title, tracking, alt text, link and
 * separate mobile and tablet data, plus the shared component fields overridden from
 * MerchandisingQueryComponent.
 */
package com.tortevio.android.content.model

/**
 * Because type, pageId and spaceId are var, reassigning them after construction changes equals and
 * hashCode.
 */
data class ShowcaseMerchandisingComponent(
    val title: String?,
    val tracking: String?,
    val mobile: Mobile?,
    val tablet: Tablet?,
    val altText: String?,
    val url: String?,
    override val typename: String,
    override val id: String,
    override val version: Int,
    override val createdAt: String,
    override val lastModifiedAt: String,
    override val name: String,
    override var type: String,
    override var pageId: String,
    override var spaceId: String,
    override val mobileLimit: Int,
    override val position: Int,
): MerchandisingQueryComponent
