/*
 * Converts filter data from two sources into the UI filter models: raw DTOs, where any entry
 * missing a required field is dropped as null, and the shared AppFilter models, which map field by
 * field. DTO filters pass through toListOfFilter, toFilter and toListOfFilterValue, the last
 * recursing into child values. The filter type is resolved by parseFilterType and then matched by
 * name into FilterTypeUi. Numeric ranges come from parseFilterRange.
 */
package com.tortevio.android.search.model.bo

import com.tortevio.android.search.model.dto.FilterDTO
import com.tortevio.android.search.model.dto.FilterRangeDTO
import com.tortevio.android.search.model.dto.FilterValueDTO
import com.tortevio.core.route.activity.AppFilterUi
import com.tortevio.core.route.activity.FilterRange
import com.tortevio.core.route.activity.FilterTypeUi
import com.tortevio.core.route.activity.FilterValue

import fr.tortevio.mobileapps.plp.shared.v0.AppFilter
import fr.tortevio.mobileapps.plp.shared.v0.AppFilterRange
import fr.tortevio.mobileapps.plp.shared.v0.AppFilterValue
import fr.tortevio.mobileapps.plp.shared.v0.FilterType

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

internal fun AppFilterRange.toFilterRange() = FilterRange(
    min = this.min,
    max = this.max,
    selectedMin = this.selectedMin,
    selectedMax = this.selectedMax
)

/**
 * Shared values carry no result count, so numberOfResults is always null here; children are mapped
 * recursively.
 */
internal fun AppFilterValue.toFilterValue() = FilterValue(
    id = this.id,
    label = this.label,
    selected = this.selected,
    numberOfResults = null,
    children = this.children.toFilterValueList()
)

/**
 * A null list gives an empty list rather than null.
 */
internal fun List<AppFilterValue>?.toFilterValueList(): List<FilterValue> =
    this?.let { list -> list.map { it.toFilterValue() } } ?: emptyList()

// Bounds are rounded outward; a missing selection falls back to the global bounds.
private fun parseFilterRange(
    global: FilterRangeDTO?,
    current: FilterRangeDTO?
): FilterRange? {
    // No range is built unless the global range has both bounds; for example, global 3.2..9.1
    // gives 3..10.
    val globalMin = global?.min?.let { floor(it).roundToInt() } ?: return null
    // global is known non-null here because the previous statement returned otherwise.
    val globalMax = global.max?.let { ceil(it).roundToInt() } ?: return null
    // With a current selection of 4.7..null, the selection becomes 4..10, the max falling back to
    // the global 10.
    val selectedMin = current?.min?.let { floor(it).roundToInt() } ?: globalMin
    val selectedMax = current?.max?.let { ceil(it).roundToInt() } ?: globalMax
    return FilterRange(
        min = globalMin,
        max = globalMax,
        selectedMin = selectedMin,
        selectedMax = selectedMax
    )
}

private fun parseFilterType(id: String?, type: String?): FilterType? =
    when {
        // The id "ratingrange" forces RATING whatever the type string says.
        id == "ratingrange" -> FilterType.RATING
        // valueOf throws on an unknown name; runCatching turns that into null, which makes the DTO
        // filter drop out.
        type != null -> runCatching { FilterType.valueOf(type) }.getOrNull()
        else -> null
    }

/**
 * Returns null when id, name or multiSelect is missing, or when the type is not found in both
 * FilterType and FilterTypeUi; a missing visibleInMobile defaults to false.
 */
internal fun FilterDTO.toFilter(): AppFilterUi? {
    return AppFilterUi(
        id = this.id ?: return null,
        name = this.name ?: return null,
        type = parseFilterType(this.id, this.type)?.toFilterType() ?: return null,
        multiSelect = this.multiSelect ?: return null,
        values = this.values.toListOfFilterValue(),
        range = parseFilterRange(this.globalRange, this.currentSelection),
        template = this.template,
        operator = this.operator,
        visibleInMobile = this.visibleInMobile ?: false
    )
}

/**
 * Unlike the DTO path, this never drops the filter: an unmatched type is passed on as null.
 */
internal fun AppFilter.toFilter(): AppFilterUi =
    AppFilterUi(
        id = this.id,
        name = this.name,
        type = this.type?.toFilterType(),
        multiSelect = this.multiSelect,
        values = this.values.map { it.toFilterValue() },
        range = this.range?.toFilterRange(),
        template = this.template,
        operator = this.operator,
        visibleInMobile = this.visibleInMobile
    )

/**
 * Filters that fail to map are skipped, so the result may be shorter than the input.
 */
internal fun List<FilterDTO>?.toListOfFilter() =
    this?.let { list -> list.mapNotNull { it.toFilter() } } ?: emptyList()

/**
 * A value without an id, label or result count is dropped; selected passes through as is.
 */
internal fun FilterValueDTO.toFilterValue(): FilterValue? =
    FilterValue(
        id = this.id ?: return null,
        label = this.label ?: return null,
        selected = this.selected,
        numberOfResults = this.numberOfResults ?: return null,
        children = this.children.toListOfFilterValue()
    )

internal fun List<FilterValueDTO>?.toListOfFilterValue() =
    this?.let { list -> list.mapNotNull { it.toFilterValue() } } ?: emptyList()

/**
 * The lookup is by name, so each constant gives the FilterTypeUi of the same name.
 */
fun FilterType.toFilterType(): FilterTypeUi? = FilterTypeUi.values().firstOrNull { it.name == name }
