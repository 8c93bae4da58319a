/*
 * Maps any error to the product list's error state with a generic unknown-failure message; the
 * throwable is not inspected, so every failure shows the same text.
 */
package com.tortevio.online.plp

import app.permission.FailureKind
import com.tortevio.core.IconMessageState
import com.tortevio.core.TextResource
import io.reactivex.rxjava3.functions.Consumer

internal class ErrorStateConsumer(private val model: PLPViewModel) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        model.productListState.onNext(
            ProductListState.Error(
                IconMessageState(
                    message = TextResource.NoArgs(FailureKind.UNKNOWN),
                )
            )
        )
    }
}
