/*
 * Holds the parcelled arguments for the challenge detail sheet. nextStep is its only nullable
 * value, and @Parcelize must be able to write every StepUi in steps.
 */
package com.tortevio.core.route.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailChallengeBottomSheetDialogArgs(
    val challengeLabel: String,
    val currentAmountSpent: Double,
    val steps: List<StepUi>,
    val nextStep: NextStepUi?,
    val productScopeId : String
) : Parcelable
