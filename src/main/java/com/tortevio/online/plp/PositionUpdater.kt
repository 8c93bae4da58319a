package com.tortevio.online.plp

import app.offer.BffProductState

/**
 * Callback that resolves a property update from an external source.
 */
internal class PositionUpdater(private val fragment: PLPFragment) :  Function2<BffProductState, Int, Unit> {

    override operator fun invoke(state: BffProductState, index: Int) {
        // The index is ignored; only the product id and name are passed.
        fragment.viewModel.updatePosition(state.id, state.name)
    }
}
