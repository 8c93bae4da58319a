/*
 * Serializable filter description with its values, optional type, range, template and operator;
 * the derived selectedValues joins, in list order, the selections found in every entry of values.
 */
package fr.tortevio.mobileapps.plp.shared.common

import kotlinx.serialization.Serializable

@Serializable
data class AppPlpFilter(
    val id: String,
    val name: String,
    val type: FilterType?,
    val multiSelect: Boolean,
    val values: List<AppFilterValue>,
    val range: AppFilterRange?,
    val template: String?,
    val operator: String?,
    val visibleInMobile: Boolean
) {
    val selectedValues: List<AppFilterValue>
        get() {
            // Rebuilt on each read since the getter has no backing field; empty values yields an
            // empty list.
            val selectedValues: MutableList<AppFilterValue> = ArrayList()
            for (filterValue in values) {
                selectedValues.addAll(filterValue.selectedValues)
            }

            return selectedValues
        }
}
