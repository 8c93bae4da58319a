package com.tortevio.core.route.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The sort choices shown by the sort sheet, whether the chosen sort is kept for the session and
 * whether that switch is shown.
 */
@Parcelize
data class SortBottomSheetDialogArgs(
    val data: List<SortChoiceUi>,
    val isPersistentSort: Boolean,
    val showPersistentSort: Boolean,
) : Parcelable
