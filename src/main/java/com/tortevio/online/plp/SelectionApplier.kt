package com.tortevio.online.plp

import app.plp.mapper.BreadcrumbSelectionState

/**
 * Callback that applies a data selection to the destination view model.
 *
 */
internal class SelectionApplier(private val fragment: PLPFragment) : Function1<BreadcrumbSelectionState, Unit> {


    /**
     * Only categoryId and catalogType are passed; the rest of the selection is dropped.
     */
    override operator fun invoke(it: BreadcrumbSelectionState) = fragment.viewModel.openHub(it.categoryId, it.catalogType)

}
