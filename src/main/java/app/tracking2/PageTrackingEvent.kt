/*
 * Defines analytics events that hand their fixed page, category, action, label and value fields to
 * a TaggingEvent when create is called. The constructor is private, so only classes nested in it
 * can subclass it. Both coupon events tag category "merch" and label "discount_modal" with the
 * coupon id as value, and neither sets dimensions.
 */
package app.tracking2

import app.analytics2.DimensionsBuilder
import tracking.TaggingEvent
import tracking.TaggingEventFactory

abstract class PageTrackingEvent private constructor(
    private val pageType: String,
    private val pageSubType: String,
    private val action: String,
    private val category: String = "ecommerce",
    private val label: String? = null,
    private val value: String? = null,
    private val dimensions: (DimensionsBuilder.() -> Unit)? = null
) : TaggingEventFactory {

    override fun create(): TaggingEvent {
        return TaggingEvent(pageType, pageSubType, category, action, label, value, dimensions)
    }

    class CouponCloseEvent(
        pageType: String,
        pageSubType: String,
        couponId: String
    ) : PageTrackingEvent(
        pageType = pageType,
        pageSubType = pageSubType,
        action = "close",
        category = "merch",
        label = "discount_modal",
        value = couponId
    )

    /**
     * A null action is tagged as "open_manual", so CouponOpenEvent("home", "sub", null, "C1") has
     * action "open_manual" and value "C1".
     */
    class CouponOpenEvent(
        pageType: String,
        pageSubType: String,
        action: String?,
        couponId: String
    ) : PageTrackingEvent(
        pageType = pageType,
        pageSubType = pageSubType,
        action = action ?: "open_manual",
        category = "merch",
        label = "discount_modal",
        value = couponId
    )
}
