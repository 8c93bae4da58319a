/*
 * Implements the shared CmsComponent metadata and adds per-device layouts and item limits, target,
 * page and space, and tracking data. Mobile, campaign, tracking, data-list and accessibility
 * values may be null.
 */
package com.tortevio.core.repositories.content.data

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
  val trackingLabel: String?,
  val trackingPosition: String?,
  val dataList: String?,
  val accessibilityContent: String?,
) : CmsComponent
