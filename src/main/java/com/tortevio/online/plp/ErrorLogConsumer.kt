/*
 * Logs each error as its string form under the view model's log tag, without rethrowing.
 */
package com.tortevio.online.plp

import android.util.Log
import app.util.logTag
import io.reactivex.rxjava3.functions.Consumer

internal class ErrorLogConsumer(private val model: PLPViewModel) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Log.e(model.logTag(), "Error: $error")
    }

}
