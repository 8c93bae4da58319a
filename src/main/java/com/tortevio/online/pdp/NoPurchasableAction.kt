/*
 * Turns a no-purchasable carousel error into a view model call: on invoke it reads the title and
 * message from the error state and passes both to the fragment's view model.
 */
package com.tortevio.online.pdp

import com.tortevio.core.ErrorTypeState
import com.tortevio.core.SnackBarCustomType

/**
 * Delegates no-purchasable error handling to the PDP view model.
 */
private class NoPurchasableAction(
    private val state: CarouselState,
    private val fragment: PDPFragment,
) : () -> Unit {
    override fun invoke() {
        onNoPurchasable()
    }

    private fun onNoPurchasable() {
        // Expects an ErrorState whose strategy is an ErrorTypeState of type NoPurchasable; any
        // other shape makes these casts throw ClassCastException.
        val title =
            ((state as CarouselState.ErrorState).errorStrategy as ErrorTypeState)
                .type
                .let { it as SnackBarCustomType.NoPurchasable }
                .title
        val message =
            ((state as CarouselState.ErrorState).errorStrategy as ErrorTypeState)
                .type
                .let { it as SnackBarCustomType.NoPurchasable }
                .message

        fragment.viewModel.handleNoPurchasable(title, message)
    }
}
