/*
 * Converts filter models into the items and facets that filter screens show. toFilterItems turns
 * each AppFilterUi into one option item chosen by its FilterTypeUi and drops any filter it cannot
 * build. The other functions build facet headers, value lists and rating chips for one filter or
 * category. Each child item copies its parent filter's id into parentId so it can be traced back
 * to that filter. Filter types with no branch are reported to Crashlytics rather than thrown.
 */
package com.tortevio.filter.products

import app.category.CategoryChildUi
import category.FilterItem
import com.tortevio.core.TextResource
import com.tortevio.core.route.activity.AppFilterUi
import com.tortevio.core.route.activity.FilterTypeUi
import com.tortevio.core.route.activity.FilterValue
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The category option's parentLabel becomes a plain-text title, and the facet is always marked as
 * a parent and never as "all".
 */
internal fun FilterItem.OptionItem.CategoriesOption.facetOf(): CategoryChildUi {
    return CategoryChildUi(
        id = id,
        titleLabel = TextResource.Plain(parentLabel),
        isParent = true,
        isAll = false
    )

}

internal fun AppFilterUi.toFacet(): CategoryChildUi {
    return CategoryChildUi(
        id = this.id,
        titleLabel = TextResource.Plain(name),
        isParent = true,
        isAll = false
    )
}

/**
 * Keeps the order and selection state of the values, and tags each one with this filter's id as
 * parentId.
 */
internal fun AppFilterUi.toFacetValues(): List<FilterItem.CategoryItem.ClassicItem> = values.map {
    FilterItem.CategoryItem.ClassicItem(
        id = it.id,
        parentId = id,
        label = it.label,
        isSelected = it.selected
    )
}

/**
 * When current is null, the group id is empty and the title falls back to the default label
 * resource; parent only supplies the parent title and id.
 */
internal fun List<FilterValue>.buildFacetGroup(
    parent: FilterItem.CategoryWithChildren?,
    current: CategoryChildUi?
): FilterItem.CategoryWithChildren {
    return FilterItem.CategoryWithChildren(
        id = current?.id.orEmpty(),
        parentTitle = parent?.parentTitle,
        parentId = parent?.id,
        parentTitleLabel = current?.titleLabel ?: TextResource.NoArgs(FilterStrings.defaultLabelResId),
        values = map {
            // A child is shown as a parent only when its value has its own children.
            CategoryChildUi(
                id = it.id,
                titleLabel = TextResource.Plain(it.label),
                isParent = it.children.isNotEmpty(),
                isAll = false
            )
        }
    )
}

/**
 * Output order follows the input, but skipped filters leave no entry, so the list can be shorter
 * than the input.
 */
internal fun List<AppFilterUi>.toFilterItems(): List<FilterItem.OptionItem> = ArrayList<FilterItem.OptionItem>().apply {
    for (it in this@toFilterItems) {
        val item = when (it.type) {
            FilterTypeUi.RANGE -> {
                // A selected minimum below the range minimum is replaced by the minimum, e.g. min
                // 10 with selectedMin 5 gives 10.
                val minValue = it.range?.takeIf { range -> range.selectedMin >= it.range?.min ?: 0 }?.selectedMin ?: it.range?.min
                // In the same way, max 100 with selectedMax 120 gives 100, while selectedMax 80
                // stays 80.
                val maxValue = it.range?.takeIf { range -> range.selectedMax <= it.range?.max ?: 0 }?.selectedMax ?: it.range?.max
                // A range filter with no range data produces no item.
                if(it.range == null || minValue == null || maxValue == null) {
                    null
                } else {
                    FilterItem.OptionItem.RangeOption(
                        id = it.id,
                        title = it.name,
                        minValue = it.range!!.min,
                        maxValue = it.range!!.max,
                        minSelectedValue = minValue,
                        maxSelectedValue = maxValue,
                    )
                }
            }
            FilterTypeUi.BOOLEAN -> {
                // Builds a drawable name from the template with dashes turned into underscores,
                // e.g. "eco-label" gives "ic_facet_eco_label"; a null template gives a null name.
                val iconResourceName = it.template?.let {
                    "ic_facet_${it.replace("-","_")}"
                }
                // A boolean filter with no values is dropped, and its on/off state is read from
                // the first value only.
                if (it.values.isEmpty()) {
                    null
                } else {
                    FilterItem.OptionItem.BooleanOption(
                        id = it.id,
                        iconResourceName = iconResourceName,
                        title = it.name,
                        isSelected = it.values.first().selected
                    )
                }
            }
            FilterTypeUi.DEFAULT, FilterTypeUi.SEARCH -> {
                // Selected labels are joined with ", " for multi-select filters and with no
                // separator otherwise, e.g. "Red, Blue"; no selection gives a null value.
                val value = it.selectedValues.takeIf { it.isNotEmpty() }?.joinToString(if(it.multiSelect) ", " else "") { it.label }
                FilterItem.OptionItem.SelectOption(
                    id = it.id,
                    title = it.name,
                    value = value
                )
            }
            FilterTypeUi.RATING -> {
                val value = it.selectedValues.takeIf { it.isNotEmpty() }?.joinToString(if(it.multiSelect) ", " else "") { it.label }
                FilterItem.OptionItem.RatingOption(
                    id = it.id,
                    title = it.name,
                    value = value
                )
            }
            FilterTypeUi.CATEGORIES -> {
                val value = it.selectedValues.takeIf { it.isNotEmpty() }?.joinToString(if(it.multiSelect) ", " else "") { it.label }
                FilterItem.OptionItem.CategoriesOption(
                    id = it.id,
                    title = it.name,
                    value = value
                )
            }
            FilterTypeUi.BRAND -> {
                val value = it.selectedValues.takeIf { it.isNotEmpty() }?.joinToString(if(it.multiSelect) ", " else "") { it.label }
                FilterItem.OptionItem.SelectOption(
                    id = it.id,
                    title = it.name,
                    value = value
                )
            }
            else -> {
                // Any other type is logged as a non-fatal error and then skipped.
                FirebaseCrashlytics.getInstance().recordException(Throwable("Unable to handle filter ${it.type}"))
                null
            }
        }
        if (item != null) {
            add(item)
        }
    }
}

internal fun AppFilterUi.toValueChips(): List<FilterItem.CategoryItem.RatingItem> =
    values.map {
        FilterItem.CategoryItem.RatingItem(
            id = it.id,
            parentId = id,
            label = it.label,
            isSelected = it.selected,
            rate = it.label.getOrNull(0)?.toString()?.toIntOrNull() ?: 5
        )
    }
