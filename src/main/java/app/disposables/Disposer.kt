/*
 * A Disposable that collects others and by default reports itself as never disposed.
 */
package app.disposables

import io.reactivex.rxjava3.disposables.Disposable

interface Disposer : Disposable {
    fun addDisposable(disposable: Disposable)

    override fun isDisposed(): Boolean = false
}
