/*
 * Result of the filter screen: the chosen filters and sort, either of which may be null.
 */
package com.tortevio.core.route.activity

import android.os.Parcelable
import com.tortevio.core.route.dialog.SortResult
import kotlinx.parcelize.Parcelize

sealed class FilterResult : Parcelable {

    @Parcelize
    data class Selected(val filters: List<AppFilterUi>?, val sortResult: SortResult?) : FilterResult()
}
