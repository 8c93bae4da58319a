/*
 * A filter value that nests child values as a tree, parcelled by Parcelize.
 */
package com.tortevio.core.route.activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterValue(
    val id: String,
    val label: String,
    val selected: Boolean,
    val numberOfResults: Int?,
    val children: List<FilterValue>
) : Parcelable {
    /**
     * A selected A with children B selected and C not selected gives [A, B].
     */
    val selectedValues: List<FilterValue>
        get() = listOfNotNull(takeIf { selected }) + children.flatMap { it.selectedValues }
}
