/*
 * Analytics events for order screens, where each subclass fixes its action and optional label.
 * create builds a TaggingEvent with category "merch" and page ORDER/ORDER_LIST unless these are
 * overridden.
 */
package com.tortevio.order.online.detail.auchan

import app.analytics2.DimensionsBuilder
import tracking.TaggingEvent
import tracking.TaggingEventFactory

sealed class OrderTrackingEvent(
	private val pageType: String = "ORDER",
	private val pageSubType: String = "ORDER_LIST",
	private val action: String,
	private val label: String? = null,
	private val value: String? = null,
	private val dimensions: (DimensionsBuilder.() -> Unit)? = null,
) : TaggingEventFactory {
	override fun create(): TaggingEvent = TaggingEvent(
		pageType = pageType,
		pageSubType = pageSubType,
		category = "merch",
		action = action,
		label = label,
		value = value,
		dimensions = dimensions
	)

	/**
	 * Sends the product ID as the event label.
	 */
	class ReviewFormTrackingEvent(
		productId: String,
	) : OrderTrackingEvent(
		action = "open_review_form",
		label = productId,
	)
}
