/*
 * Converts SortDTO lists and AppSort values into Sort.
 */
@file:JvmName("SortKt")

package com.tortevio.android.search.model.bo

import com.tortevio.android.search.model.dto.SortDTO
import fr.tortevio.mobileapps.plp.shared.v0.AppSort

fun List<SortDTO>?.toListOfSort(): List<Sort> {
    // Drops any entry with a null field and maps a null list to empty; three DTOs, one lacking a
    // label, give two sorts.
    return this?.mapNotNull {
        Sort(
            id = it.id ?: return@mapNotNull null,
            label = it.label ?: return@mapNotNull null,
            selected = it.selected ?: return@mapNotNull null
        )
    } ?: listOf()
}

fun AppSort.toSort(): Sort = Sort(this.id, this.label, this.selected)
