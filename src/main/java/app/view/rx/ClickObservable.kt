/*
 * Emits Unit for each click on a view while subscribed. If the main-thread check fails, it returns
 * without installing anything. Otherwise the listener is given to the observer as its disposable
 * and then set on the view. Disposing removes the view's click listener.
 */
package app.view.rx

import android.view.View
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

internal class ClickObservable(
    private val view: View,
) : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        if (!com.jakewharton.rxbinding4.internal.checkMainThread(observer)) {
            return
        }

        ClickListener(view, observer).also { observer.onSubscribe(it) }.also {
            view.setOnClickListener(it)
        }
    }

    private class ClickListener(
        private val view: View,
        private val observer: Observer<in Unit>,
    ) : MainThreadDisposable(), View.OnClickListener {
        override fun onDispose() {
            view.setOnClickListener(null)
        }

        override fun onClick(v: View) {
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }
    }
}
