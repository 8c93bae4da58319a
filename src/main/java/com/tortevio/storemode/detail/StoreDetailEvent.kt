/*
 * Tracking events of the store tab: each subclass fixes the action and may add a label and a
 * value, and create() wraps them in a TaggingEvent.
 */
package com.tortevio.storemode.detail

import tracking.TaggingEvent
import tracking.TaggingEventFactory

sealed class StoreDetailEvent(
    private val action: String,
    private val label: String? = null,
    private val value: String? = null
) : TaggingEventFactory {

    /**
     * Page type, page subtype and category are the same for every event; only action, label and
     * value differ.
     */
    override fun create(): TaggingEvent = TaggingEvent(
        pageType = "INSTORE",
        pageSubType = "INSTORE",
        category = "navigation",
        action = action,
        label = label,
        value = value
    )

    class OnClickAddress(storeId: String) : StoreDetailEvent("address", storeId)
    class OnClickPhone(storeId: String) : StoreDetailEvent("phone", storeId)
    class OnClickShowStoreSchedule(storeReferenceAuchan: String) : StoreDetailEvent("store_schedule", storeReferenceAuchan)
    /**
     * The position goes into the value as text: position 3 gives "3".
     */
    class OnCatalogClicked(catalogId: String, position: Int) : StoreDetailEvent("catalog", catalogId, position.toString())
    class OnFeatureOpened(featureName: String) : StoreDetailEvent("feature", featureName)
    class OnAllServicesClicked(typeName: String) : StoreDetailEvent("service", typeName)
    /**
     * A class with no state, so each instance is a distinct object, unlike the object events
     * below.
     */
    class ShowCard : StoreDetailEvent("show_card")
    object OnChangeStore : StoreDetailEvent("change_store")
    object OnClickStoreCollapse : StoreDetailEvent("store_collapse")
    object OnClickStoreExpand : StoreDetailEvent("store_expand")
}
