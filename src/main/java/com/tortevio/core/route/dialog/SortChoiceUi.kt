package com.tortevio.core.route.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One sort option of a product list and whether it is the chosen one.
 */
@Parcelize
data class SortChoiceUi(val sortId: String, val sortLabel: String, val isSelected: Boolean) : Parcelable
