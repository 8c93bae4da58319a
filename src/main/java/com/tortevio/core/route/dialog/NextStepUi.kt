package com.tortevio.core.route.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The amount still to spend to reach the step numbered stepNumber.
 */
@Parcelize
data class NextStepUi(
    val amountLeft: Double,
    val stepNumber: Int
) : Parcelable
