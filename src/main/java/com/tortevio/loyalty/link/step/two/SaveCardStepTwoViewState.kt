/*
 * Closed set of states the card lookup can produce; the fragment's when handles all four without
 * an else branch.
 */
package com.tortevio.loyalty.link.step.two

import com.tortevio.core.LoaderType
import com.tortevio.core.TextProvider

/**
 * ViewState associé à la vue gérée par SaveCardStepTwoViewModel
 */
sealed class SaveCardStepTwoViewState {

    data class Loading(val type: LoaderType) : SaveCardStepTwoViewState()

    data class Error(val strategy: TextProvider): SaveCardStepTwoViewState()

    data object Success : SaveCardStepTwoViewState()

    data object SuccessWaiting : SaveCardStepTwoViewState()
}
