/*
 * Models what the scrolling selector content shows: loading, an empty result with a retry title
 * and callback, product data, or an error with its text.
 */
package com.tortevio.online.selector

import com.tortevio.core.TextProvider
import productoffer.selector.state.ProductPririVanState

public sealed class ScrollState {

    public object LoadingState : ScrollState()

    public data class Empty(val retryTitle: String, val retryAction: () -> Unit) : ScrollState()

    public data class ProductPririVan(val productPririVanState: ProductPririVanState) : ScrollState()

    public data class Error(val errorStrategy: TextProvider) : ScrollState()
}
