package com.tortevio.online.plp

/**
 * Callback that asks the page ViewModel to reset its state.
 */
internal class ViewModelResetter(private val fragment: PLPFragment) : kotlin.jvm.functions.Function0<kotlin.Unit> {

    /**
     * The reset is left entirely to the view model's resetState.
     */
    override operator fun invoke() = fragment.viewModel.resetState()

}
