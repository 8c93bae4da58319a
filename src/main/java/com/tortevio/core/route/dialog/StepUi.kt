package com.tortevio.core.route.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One earning level of a step challenge: the amount to spend, the reward it gives, and whether it is reached.
 */
@Parcelize
data class StepUi(
    val target: Double,
    val reward: Double,
    val isReached: Boolean
) : Parcelable
