/*
 * Defines the analytics events of the store locator address screen, and create() turns one into a
 * TaggingEvent.
 */
package com.tortevio.storelocator.address

import tracking.TaggingEvent
import tracking.TaggingEventFactory

sealed class AddressTaggingEvent(
    val category: String,
    val action: String,
    val label: String? = null,
    val value: String? = null,
) : TaggingEventFactory {

    class AddressSelection(label: String) : AddressTaggingEvent("navigation", "store_locator", label) {
        /**
         * Page type and subtype are fixed, and value stays null because this subclass never passes
         * one.
         */
        override fun create(): TaggingEvent = TaggingEvent(
            pageType = "STORE_LOCATOR",
            pageSubType = "STORE_LOCATOR_ADDRESS_SELECTION",
            category = category,
            action = action,
            label = label,
            value = value
        )
    }
}
