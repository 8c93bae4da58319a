// Stand-in for the disposer library (io.sellmair:disposer, not served here): disposes what it is given when the lifecycle pauses.
package io.sellmair.disposer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class Disposer internal constructor() {
    internal val disposables = CompositeDisposable()
}

fun Disposable.disposeBy(disposer: Disposer) {
    disposer.disposables.add(this)
}

fun Disposable.disposedBy(disposer: Disposer) = disposeBy(disposer)

/** A new disposer that disposes its disposables at the owner's next pause. */
val LifecycleOwner.onPause: Disposer
    get() = Disposer().also { disposer ->
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                disposer.disposables.dispose()
                owner.lifecycle.removeObserver(this)
            }
        })
    }
