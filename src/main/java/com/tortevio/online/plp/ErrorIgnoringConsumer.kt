/*
 * A shared, stateless error handler that discards every throwable it receives.
 */
package com.tortevio.online.plp

import io.reactivex.rxjava3.functions.Consumer

internal object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // Errors are ignored.
    }

}
