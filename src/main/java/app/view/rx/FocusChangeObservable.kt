/*
 * Emits a view's focus state. The base class supplies the current hasFocus value as the starting
 * item, and after that each focus change is forwarded while the listener is not disposed. The
 * listener is handed to the observer before it is installed, and disposing clears the view's
 * focus-change listener.
 */
package app.view.rx

import android.view.View
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer

internal class FocusChangeObservable(
    private val view: View,
) : com.jakewharton.rxbinding4.InitialValueObservable<Boolean>() {
    override val initialValue: Boolean get() = view.hasFocus()

    override fun subscribeListener(observer: Observer<in Boolean>) {
        FocusChangeListener(view, observer).also { observer.onSubscribe(it) }.also {
            view.onFocusChangeListener = it
        }
    }

    private class FocusChangeListener(
        private val view: View,
        private val observer: Observer<in Boolean>,
    ) : MainThreadDisposable(), View.OnFocusChangeListener {
        override fun onDispose() {
            view.onFocusChangeListener = null
        }

        override fun onFocusChange(
            v: View,
            hasFocus: Boolean,
        ) {
            if (!isDisposed) {
                observer.onNext(hasFocus)
            }
        }
    }
}
