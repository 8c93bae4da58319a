/*
 * Logs any error it receives under the view model's log tag; CartUpdateConsumer uses it for failed
 * cart item updates.
 */
package com.tortevio.online.plp

import android.util.Log
import app.util.logTag
import io.reactivex.rxjava3.functions.Consumer

internal class CartSyncErrorConsumer(private val model: PLPViewModel) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Log.e(model.logTag(), "Error: $error")
    }

}
