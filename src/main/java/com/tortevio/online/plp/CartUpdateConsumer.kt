/*
 * Reacts to an updated cart after a quantity change. It refreshes the changed product when the
 * item count tracker asks for it, and raises the short-expiration notice unless a sync is already
 * marked. It then sends the cart's offer ids to the cart service on the IO scheduler. On
 * completion, on the main thread, the list gets a slot-unavailable state titled with the service
 * title; the subscription is held in model.disposables.
 */
package com.tortevio.online.plp

import app.offer.UpdateQuantity
import app.util.observeOnMainCompletable
import app.util.subscribeOnIoCompletable
import com.tortevio.android.cart.model.Cart
import com.tortevio.core.TextResource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo

internal class CartUpdateConsumer(private val model: PLPViewModel, private val update: UpdateQuantity) :
    Consumer<Cart> {

    override fun accept(cart: Cart) {
        if (model.itemCountTracker.shouldUpdate(cart.items.size))
            model.refreshProduct(update.productId, update.isGrocery)
        // The syncing flag is set right after the action, so later DLCC updates skip the notice
        // while it stays set.
        if (update.isDLCC && !model.cartManager.isSyncing()) {
            model.actions.onNext(PlpAction.AddFirstProductShortExpirationDate)
            model.cartManager.setSyncing(true)
        }

        // Items without an offer id are left out of the ids sent.
        val offers = cart.items.mapNotNull { item -> item.offerId }
        subscribeOnIoCompletable(
            model.cartService.updateItems(
                offerIds = offers,
                cartId = cart.id,
                isOnDemand = update.isOnDemandManufacturing
            )
        )
            .observeOnMainCompletable()
            .subscribe({ emitCartUpdate(model) }, CartSyncErrorConsumer(model))
            .addTo(model.disposables)
    }

    private fun emitCartUpdate(model: PLPViewModel) =
        model.productListState.onNext(
            ProductListState.MbaSlotNotAvailable(
                TextResource.Plain(model.cartService.title),
            ),
        )

}
