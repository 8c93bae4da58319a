/*
 * Result of the sort sheet: the chosen sort and whether it stays for the session.
 */
package com.tortevio.core.route.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SortResult : Parcelable {

    @Parcelize
    data class Selected(val sort: SortChoiceUi, val sessionSortEnabled: Boolean) : SortResult()
}
