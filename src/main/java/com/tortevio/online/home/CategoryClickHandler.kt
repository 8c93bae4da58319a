/*
 * Hands each clicked category to the home fragment's view model, reading viewModel afresh on every
 * call.
 */
package com.tortevio.online.home

import com.tortevio.home.model.hp.CategoryUi

private class CategoryClickHandler(private val fragment: HomePageFragment) : Function1<CategoryUi, Unit> {
    override fun invoke(it: CategoryUi) {
        fragment.viewModel.onCategoryClicked(it)
    }
}
