/*
 * Registers a Disposable with a Disposer and returns it for chaining.
 */
package app.disposables

import io.reactivex.rxjava3.disposables.Disposable

infix fun Disposable.addTo(disposer: Disposer): Disposable {
    disposer.addDisposable(this)
    return this
}
