/*
 * Carries a product notification as an immutable CmsComponent that names its product through
 * productReference. It has no picture or link, and only position and productReference are
 * required.
 */
package com.tortevio.android.content.model

data class NotificationProductComponent(
    override val typename: String,
    override val id: String,
    override val version: Int,
    override val createdAt: String,
    override val lastModifiedAt: String,
    override val name: String,
    val position: Int,
    val productReference: String,
    val introduction: String?,
    val main: String?,
    val explanation: String?,
    val legalNotice: String?,
    val campaignId: String?,
    val campaignName: String?,
    val flap: String?
) : CmsComponent
