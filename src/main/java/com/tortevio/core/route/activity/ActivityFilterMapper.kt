/*
 * Converts filter data in both directions between the shared App/Plp models and the route layer's
 * UI models (AppFilterUi, FilterValue, FilterRange, FilterTypeUi). Value trees are copied
 * recursively: each value's children go through the list helper, which calls the single-value
 * converter again, so every level of nesting is kept. Nullable type and range stay null in both
 * directions; they never get a default. Converting UI to App and back does not return identical
 * objects, because toFilterValue always passes null as the fourth FilterValue argument.
 */
package com.tortevio.core.route.activity

import fr.tortevio.mobileapps.plp.shared.common.AppFilterRange
import fr.tortevio.mobileapps.plp.shared.common.AppFilterValue
import fr.tortevio.mobileapps.plp.shared.common.AppPlpActiveFilter
import fr.tortevio.mobileapps.plp.shared.common.AppPlpFilter
import fr.tortevio.mobileapps.plp.shared.common.FilterType

/**
 * The fourth constructor argument is always null here. Children are converted recursively, so a
 * leaf with an empty children list produces an empty list.
 */
fun AppFilterValue.toFilterValue(): FilterValue {
    return FilterValue(
        id,
        label,
        selected,
        null,
        children.toFilterValueList()
    )
}

fun AppFilterRange.toFilterRange(): FilterRange {
    return FilterRange(
        min = min,
        max = max,
        selectedMin = selectedMin,
        selectedMax = selectedMax
    )
}

/**
 * When type or range is null, the safe calls keep it null. Values go through toFilterValueList and
 * keep their order and nesting.
 */
fun AppPlpFilter.toAppFilterUi(): AppFilterUi {
    return AppFilterUi(
        id = id,
        name = name,
        type = type?.toFilterTypeUi(),
        multiSelect = multiSelect,
        values = values.toFilterValueList(),
        range = range?.toFilterRange(),
        template = template,
        operator = operator,
        visibleInMobile = visibleInMobile
    )
}

/**
 * This does not read the FilterValue field that toFilterValue sets to null, so that field is not
 * carried back into AppFilterValue.
 */
fun FilterValue.toAppFilterValue(): AppFilterValue {
    return AppFilterValue(
        id = id,
        label = label,
        selected = selected,
        children = children.toAppFilterValueList()
    )
}

fun FilterRange.toAppFilterRange(): AppFilterRange {
    return AppFilterRange(
        min = min,
        max = max,
        selectedMin = selectedMin,
        selectedMax = selectedMax
    )
}

fun AppFilterUi.toAppPlpFilter(): AppPlpFilter {
    return AppPlpFilter(
        id = id,
        name = name,
        type = type?.toFilterType(),
        multiSelect = multiSelect,
        values = values.toAppFilterValueList(),
        range = range?.toAppFilterRange(),
        template = template,
        operator = operator,
        visibleInMobile = visibleInMobile
    )
}

/**
 * The when has no else branch, so adding a FilterTypeUi constant without a matching branch fails
 * to compile. Each constant maps to the FilterType constant with the same name.
 */
fun FilterTypeUi.toFilterType(): FilterType =
    when (this) {
        FilterTypeUi.BOOLEAN -> FilterType.BOOLEAN
        FilterTypeUi.SEARCH -> FilterType.SEARCH
        FilterTypeUi.DEFAULT -> FilterType.DEFAULT
        FilterTypeUi.RATING -> FilterType.RATING
        FilterTypeUi.BRAND -> FilterType.BRAND
        FilterTypeUi.CATEGORIES -> FilterType.CATEGORIES
        FilterTypeUi.RANGE -> FilterType.RANGE
    }


/**
 * This is the exact mirror of toFilterType. Both maps must change together so that types still
 * match when converted back and forth.
 */
fun FilterType.toFilterTypeUi(): FilterTypeUi =
    when (this) {
        FilterType.BOOLEAN -> FilterTypeUi.BOOLEAN
        FilterType.SEARCH -> FilterTypeUi.SEARCH
        FilterType.DEFAULT -> FilterTypeUi.DEFAULT
        FilterType.RATING -> FilterTypeUi.RATING
        FilterType.BRAND -> FilterTypeUi.BRAND
        FilterType.CATEGORIES -> FilterTypeUi.CATEGORIES
        FilterType.RANGE -> FilterTypeUi.RANGE
    }

fun List<AppPlpFilter>.toAppFilterUiList(): List<AppFilterUi> =
    map { it.toAppFilterUi() }

/**
 * with(ActiveFilterUi) brings the companion object into scope so that its fromPlpFilter can be
 * called on each element.
 */
fun List<AppPlpActiveFilter>.toActiveFilterUiList(): List<ActiveFilterUi> =
    map { with(ActiveFilterUi) { it.fromPlpFilter() } }

fun List<AppFilterUi>.toAppPlpFilterList(): List<AppPlpFilter> =
    map { it.toAppPlpFilter() }

/**
 * Every list helper here keeps the size and order of its input, and an empty list gives an empty
 * list.
 */
fun List<AppFilterValue>.toFilterValueList(): List<FilterValue> =
    map { it.toFilterValue() }

fun List<FilterValue>.toAppFilterValueList(): List<AppFilterValue> =
    map { it.toAppFilterValue() }
