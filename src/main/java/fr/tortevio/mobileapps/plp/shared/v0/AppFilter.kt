/*
 * Serializable model of one filter, whose selectedValues property flattens what each entry in
 * values returns from getSelectedValues into one list, keeping list order.
 */
package fr.tortevio.mobileapps.plp.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppFilter(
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
    /**
     * Recomputed on every read into a fresh list, which is empty when values is empty.
     */
    val selectedValues: List<AppFilterValue>
        get() {
            val result = arrayListOf<AppFilterValue>()
            values.forEach {
                result.addAll(it.getSelectedValues())
            }
            return result
        }
}
