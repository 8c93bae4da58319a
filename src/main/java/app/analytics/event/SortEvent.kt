/*
 * Builds product-list tagging events for the sort dialog. Each subclass fixes its page subtype,
 * action and label, and create() maps them onto a TaggingEvent with page type PRODUCT_LIST. The
 * category falls back to "merch" when a subclass leaves it null, so of the shown events only the
 * persistent-sort one reports "navigation".
 */
package app.analytics.event

import app.analytics2.DimensionsBuilder
import com.tortevio.core.route.dialog.SortChoiceUi
import tracking.TaggingEvent
import tracking.TaggingEventFactory

sealed class SortEvent(
    private val pageSubType: String,
    private val action: String,
    private val category: String? = null,
    private val label: String? = null,
    private val value: String? = null,
    private val dimensions: (DimensionsBuilder.() -> Unit)? = null,
) : TaggingEventFactory {

    override fun create(): TaggingEvent =
        TaggingEvent(
            pageType = "PRODUCT_LIST",
            pageSubType = pageSubType,
            category = category ?: "merch",
            action = action,
            label = label,
            value = value,
            dimensions = dimensions,
        )

    object SortOpenEvent : SortEvent(
        pageSubType = "CATEGORY",
        action = "sort_open",
        label = "click",
    )

    /**
     * The label is the switch state as the text "true" or "false".
     */
    class PersistentSortEvent(isChecked: Boolean) : SortEvent(
        pageSubType = "CATEGORY",
        action = "persistent_sort",
        category = "navigation",
        label = isChecked.toString(),
    )

    /**
     * The label carries the sort id of the chosen choice.
     */
    class SortValidationEvent(item: SortChoiceUi) : SortEvent(
        pageSubType = "CATEGORY",
        action = "sort_validation",
        label = item.sortId,
    )
}
