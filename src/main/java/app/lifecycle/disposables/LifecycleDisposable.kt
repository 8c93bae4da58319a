/*
 * Ties a DisposableBag to a Lifecycle: the observer registered at construction disposes everything
 * added so far whenever the lifecycle emits one of the given events, and additions otherwise go
 * straight to the bag.
 */
package app.lifecycle.disposables

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.disposables.Disposer
import io.reactivex.rxjava3.disposables.Disposable

class LifecycleDisposable(lifecycle: Lifecycle, vararg events: Lifecycle.Event) : Disposer {
    private val disposables = DisposableBag()
    private val observer: LifecycleObserver = LifecycleEventObserver { source, event ->
        handleEvent(events, this, source, event)
    }

    init {
        lifecycle.addObserver(observer)
    }

    private fun handleEvent(
        events: Array<out Lifecycle.Event>,
        lifecycleDisposable: LifecycleDisposable,
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // With no events given, the lifecycle never disposes anything; after a matching event the
        // bag stays usable, so later additions wait for the next matching event.
        if (event in events) {
            lifecycleDisposable.dispose()
        }
    }

    override fun addDisposable(disposable: Disposable) =
        disposables.addDisposable(disposable)

    override fun dispose() =
        disposables.dispose()

    override fun isDisposed() =
        disposables.isDisposed()
}
