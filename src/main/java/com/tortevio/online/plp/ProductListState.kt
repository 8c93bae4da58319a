/*
 * Lists the outcomes a product list can end in: a paging stream of products, a message when the
 * MBA slot is not available, an error carried as a TextProvider, or no products with a list of
 * categories and a message.
 */
package com.tortevio.online.plp

import com.tortevio.core.TextProvider
import com.tortevio.core.TextResource
import com.tortevio.home.model.hp.CategoryUi
import app.offer.ProductStateContract
import androidx.paging.PagingData

sealed class ProductListState {

    data class ShowList(
        val pagingData: PagingData<ProductStateContract>,
    ) : ProductListState()

    data class MBASlotNotAvailable(
        val message: TextResource,
    ) : ProductListState()

    data class Error(
        val errorStrategy: TextProvider,
    ) : ProductListState()

    data class NoProducts(
        val categories: List<CategoryUi>,
        val message: TextResource,
    ) : ProductListState()
}
