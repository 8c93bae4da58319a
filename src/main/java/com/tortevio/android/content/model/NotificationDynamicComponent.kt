/*
 * Carries a notification's content as an immutable CmsComponent: text blocks, campaign details,
 * picture and target link. Beyond the inherited fields, only position is required; every other
 * field is nullable.
 */
package com.tortevio.android.content.model

data class NotificationDynamicComponent(
    override val typename: String,
    override val id: String,
    override val version: Int,
    override val createdAt: String,
    override val lastModifiedAt: String,
    override val name: String,
    val position: Int,
    val introduction: String?,
    val main: String?,
    val explanation: String?,
    val legalNotice: String?,
    val campaignId: String?,
    val campaignName: String?,
    val mobilePicture: Picture?,
    val targetLink: String?,
    val flap: String?
) : CmsComponent
