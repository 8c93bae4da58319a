/*
 * Pulls the productId and offerId out of a no-purchasable error state and hands both to the
 * fragment's viewModel.
 */
package com.tortevio.online.plp

import com.tortevio.core.ErrorTypeState
import com.tortevio.core.SnackBarCustomType

class NoPurchasableMessageAction(
    private val state: ProductListState,
    private val fragment: PLPFragment
) :
    () -> Unit {
    override fun invoke() {
        // Any failed cast here throws ClassCastException; after the first cast, state is
        // smart-cast to Error.
        fragment.viewModel.onNoPurchasableAction(
            (((state as ProductListState.Error).errorStrategy as ErrorTypeState).type as SnackBarCustomType.NoPurchasable).productId,
            ((state.errorStrategy as ErrorTypeState).type as SnackBarCustomType.NoPurchasable).offerId
        )
    }
}
