/*
 * Defines the home screen's tracking events as a closed set of subtypes. Each subtype fixes its
 * page subtype, action, category and label in its constructor call. Each one inherits create(),
 * which copies those values into a TaggingEvent with page type CONTENT. Callers only pick a
 * subtype and hand it on as a TaggingEventFactory. Objects cover fixed clicks, and classes splice
 * an id, seller id or free label into the label string.
 */
package com.tortevio.online.home

import app.analytics2.DimensionsBuilder
import tracking.TaggingEvent
import tracking.TaggingEventFactory

/**
 * category defaults to navigation, and label, value and dimensions default to null, so subtypes
 * pass only what differs; a third positional argument replaces category.
 */
sealed class AnalyticsEvent(
    private val pageSubType: String,
    private val action: String,
    private val category: String = "navigation",
    private val label: String? = null,
    private val value: String? = null,
    private val dimensions: ((DimensionsBuilder.() -> Unit))? = null,
) : TaggingEventFactory {
    /**
     * Builds a new TaggingEvent on every call from the fields given at construction.
     */
    override fun create(): TaggingEvent {
        return TaggingEvent(
            pageType = "CONTENT",
            pageSubType = pageSubType,
            category = category,
            action = action,
            label = label,
            value = value,
            dimensions = dimensions,
        )
    }

    data object OnClickMyProducts : AnalyticsEvent("HOMEPAGE", "shopping_list", label = "open")
    data object OnClickMyPurchases : AnalyticsEvent("HOMEPAGE", "order_history", label = "open")
    data object OnClickMyChallenge : AnalyticsEvent("HOMEPAGE", "my_challenge", label = "open")
    /**
     * merch is passed positionally as category, so label stays null.
     */
    class PromotionsImpressionEvent :
        AnalyticsEvent("HOMEPAGE", "promotions_impression", "merch")

    class PromotionsClickEvent : AnalyticsEvent("HOMEPAGE", "promotions_click", "merch")
    /**
     * For id 12 the label becomes tel_12; ScheduleEvent shares the action place and differs only
     * by its schedule_ prefix.
     */
    class PhoneCallEvent(id: String) :
        AnalyticsEvent("HOMEPAGE", "place", label = "tel_$id")

    class ScheduleEvent(sellerId: String) :
        AnalyticsEvent("HOMEPAGE", "place", label = "schedule_$sellerId")

    data object OnClickStoreExpand : AnalyticsEvent("HOMEPAGE", "journey_reminder", label = "open")
    data object OnClickStoreCollapse : AnalyticsEvent("HOMEPAGE", "journey_reminder", label = "close")
    class JourneyReminderEvent(label: String) :
        AnalyticsEvent("HOMEPAGE", "journey_reminder", label = label)

    class LayerBombEvent(label: String) : AnalyticsEvent("HOMEPAGE", "layer_bomb", label = label)

    data object OnClickMyWishlist :
        AnalyticsEvent("HOMEPAGE", "shopping_list_mylists", label = "open")


    data object OnLandMarkImpressed :
        AnalyticsEvent(
            "HOMEPAGE",
            "order_reminder",
            "customer",
            label = "impression__UNKNOWN"
        )

    data object OnLandMarkClicked :
        AnalyticsEvent("HOMEPAGE", "order_reminder", "customer", label = "click__UNKNOWN")


    /**
     * This is the only event here with page subtype CATEGORY; a name of fruits yields the label
     * N1_fruits.
     */
    class NavigationCategoryEvent(name: String)  :
        AnalyticsEvent("CATEGORY", "layer_navigation", label = "N1_$name")

    /**
     * Positional arguments set category to ecommerce and label to click, because label is the
     * fourth parameter.
     */
    data object OnClickChooseSlot :
        AnalyticsEvent("HOMEPAGE" , "slot_open", "ecommerce", "click")
}
