/*
 * Ignores the cart emitted by an add-to-cart call and returns the page it was built with.
 */
package com.tortevio.online.plp

import com.tortevio.android.cart.model.Cart
import fr.tortevio.mobileapps.plp.shared.v1.AppPlpV1
import io.reactivex.rxjava3.functions.Function

internal class ReturnPlpFunction(private val plp: AppPlpV1) : Function<Cart, AppPlpV1> {

    override fun apply(cart: Cart): AppPlpV1 {
        return plp
    }

}
