/*
 * Tags store locator interactions. Each subclass only chooses a label through StoreIds, and
 * create() puts that label into a TaggingEvent with a fixed INSTORE page type, locator subtype,
 * action and category.
 */
package app.analytics.store

import tracking.TaggingEvent
import tracking.TaggingEventFactory

abstract class StoreLocatorEvent private constructor(
    private val label: String
) : TaggingEventFactory {

    override fun create() = TaggingEvent(
        pageType = "INSTORE",
        pageSubType = "INSTORE_LOCATOR_RESULTS",
        action = "store_locator",
        category = "navigation_instore",
        label = label
    )

    class SuggestEvent(sellerId: String) : StoreLocatorEvent(StoreIds.suggestId(sellerId))

    class HistoryStoreEvent(storeId: String) : StoreLocatorEvent(StoreIds.historyStoreId(storeId))

    class SelectFromSearchEvent(storeId: String) : StoreLocatorEvent(StoreIds.selectFromSearchId(storeId))

    class SelectFromMapEvent(storeId: String) : StoreLocatorEvent(StoreIds.selectFromMapId(storeId))

    class ConfirmationEvent(storeId: String) : StoreLocatorEvent(StoreIds.confirmationId(storeId))

    /**
     * The keywords are passed where the other helpers take an id, so the label is "history_"
     * followed by the keywords.
     */
    class HistoryEvent(keywords: String) : StoreLocatorEvent(StoreIds.historyId(keywords))
}
