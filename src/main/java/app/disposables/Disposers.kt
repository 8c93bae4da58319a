package app.disposables

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.disposables.LifecycleDisposable
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

// Disposers are cached per lifecycle; weak keys let an entry go once its lifecycle is gone.
private val disposersByLifecycle = WeakHashMap<Lifecycle, LifecycleDisposers>()

/**
 * WeakHashMap is not thread-safe; every read and write goes through this lock.
 */
private val lock = ReentrantLock()

/**
 * Builds a new set on every call with no caching; use getOrCreateDisposers to reuse one per
 * lifecycle.
 */
fun createDisposers(lifecycle: Lifecycle): LifecycleDisposers {
    val onCreate = LifecycleDisposable(lifecycle, Lifecycle.Event.ON_CREATE)
    val onStart = LifecycleDisposable(lifecycle, Lifecycle.Event.ON_START)
    val onResume = LifecycleDisposable(lifecycle, Lifecycle.Event.ON_RESUME)
    val onPause = LifecycleDisposable(lifecycle, Lifecycle.Event.ON_PAUSE)
    val onStop = LifecycleDisposable(lifecycle, Lifecycle.Event.ON_STOP)
    val onDestroy = LifecycleDisposable(lifecycle, Lifecycle.Event.ON_DESTROY)
    return LifecycleDisposers(onCreate, onStart, onResume, onPause, onStop, onDestroy)
}

/**
 * The same lifecycle gets the same instance for as long as the map still holds it.
 */
fun LifecycleDisposers.Companion.getOrCreateDisposers(lifecycle: Lifecycle): LifecycleDisposers {
    lock.withLock {
        return disposersByLifecycle.getOrPut(lifecycle) { createDisposers(lifecycle) }
    }
}

fun disposersFor(lifecycle: Lifecycle): LifecycleDisposers {
    return LifecycleDisposers.getOrCreateDisposers(lifecycle)
}


/**
 * Each access goes through the locked lookup rather than a stored field.
 */
val Lifecycle.onPause: Disposer
    get() = disposersFor(this).onPause

val LifecycleOwner.onPause: Disposer
    get() = lifecycle.onPause

val Lifecycle.onStop: Disposer
    get() = disposersFor(this).onStop

val LifecycleOwner.onStop: Disposer
    get() = lifecycle.onStop

/** Disposes at the owner's next pause, for subscriptions made again on every resume. */
fun LifecycleOwner.pauseDisposables(): Disposer = onPause

/** Disposes at the owner's destroy, for subscriptions made once in onCreate. */
fun LifecycleOwner.lifecycleDisposables(): Disposer = LifecycleDisposable(lifecycle, Lifecycle.Event.ON_DESTROY)
