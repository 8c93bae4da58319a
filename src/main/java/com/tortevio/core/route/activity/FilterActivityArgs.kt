package com.tortevio.core.route.activity

import android.os.Parcelable
import com.tortevio.core.route.dialog.SortChoiceUi
import com.tortevio.core.route.fragment.PlpRouteParameter
import kotlinx.parcelize.Parcelize

/**
 * The filters and sorts the filter screen opens with, the selected sort and the list it filters.
 */
@Parcelize
data class FilterActivityArgs(
    val filters: Filters,
    val sorts: List<SortChoiceUi>,
    val selectedSort: String?,
    val plpParameter: PlpRouteParameter,
) : Parcelable
