/*
 * Fills the analytics dimensions for a page view with the view model's product list parameter and
 * display type, both read when invoked.
 */
package com.tortevio.online.plp

import app.analytics2.DimensionsBuilder

internal class TrackPageAction(private val model: PLPViewModel) : (DimensionsBuilder) -> Unit {

    override fun invoke(trackPage: DimensionsBuilder): Unit = with(trackPage) {
        setProductList(model.productsParam())
        setDisplayType(model.displayType)
    }

}
