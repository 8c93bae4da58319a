/*
 * Builds store-locator analytics tags: each subclass fixes some of category, action, label and
 * value, and create() wraps them in a TaggingEvent under one fixed page type and subtype, leaving
 * label and value null when omitted.
 */
package com.tortevio.storelocator.list

import tracking.TaggingEvent
import tracking.TaggingEventFactory

sealed class StoreLocatorTrackingEvent(
    private val category: String,
    private val action: String,
    private val label: String? = null,
    private val value: String? = null
) : TaggingEventFactory {
    override fun create(): TaggingEvent = TaggingEvent(
        pageType = "STORE_LOCATOR",
        pageSubType = "STORE_LOCATOR_ADDRESS_SELECTION",
        category = category,
        action = action,
        label = label,
        value = value
    )

    class NavigationLabelValueEvent(
        label: String,
        value: String
    ) : StoreLocatorTrackingEvent(
        "navigation",
        "store_locator",
        label,
        value
    )

    class NavigationActionEvent(
        label: String,
        action: String
    ) : StoreLocatorTrackingEvent(
        "navigation",
        action,
        label
    )

    /**
     * Label comes first, then category: CategoryLabelEvent("x", "y") tags category y with label x.
     */
    class CategoryLabelEvent(
        label: String,
        category: String
    ) : StoreLocatorTrackingEvent(
        category,
        "store_locator",
        label
    )

    /**
     * For equal arguments this yields the same tag as NavigationLabelValueEvent.
     */
    class LabelValueEvent(
        label: String,
        value: String
    ) : StoreLocatorTrackingEvent(
        "navigation",
        "store_locator",
        label,
        value
    )

    /**
     * The arguments are passed on positionally in the base's category, action, label, value order.
     */
    class CustomEvent(
        category: String,
        label: String,
        value: String,
        action: String
        ) : StoreLocatorTrackingEvent(category, action, label, value)

    /**
     * These three take no arguments and each sends a fixed label with a null value.
     */
    class GeolocationErrorEvent : StoreLocatorTrackingEvent(
        category = "navigation",
        action = "store_locator",
        label = "error_geolocalisation",
    )

    class AddressNotFoundEvent : StoreLocatorTrackingEvent(
        category = "navigation",
        action = "store_locator",
        label = "error_auchan_not_here",
    )

    class GeolocationEvent : StoreLocatorTrackingEvent(
        category = "navigation",
        action = "store_locator",
        label = "geolocation",
    )
}
