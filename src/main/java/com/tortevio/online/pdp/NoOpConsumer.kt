/*
 * Accepts a BffProductState and ignores it, for callers requiring a consumer.
 */
package com.tortevio.online.pdp

import app.offer.BffProductState

private object NoOpConsumer : (BffProductState) -> Unit {
    override fun invoke(product: BffProductState) {
        // No-op
    }
}
