package app.threading

import android.os.Looper
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Check if the current thread is the main thread.
 * If not the main thread, pass an IllegalStateException to the observer and return false.
 */
fun checkMainThread(observer: Observer<*>): Boolean{
    if (Looper.myLooper() != Looper.getMainLooper()) {
        // Observers expect onSubscribe before onError, so a disposable is handed over first.
        observer.onSubscribe(Disposable.empty())
        observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
        // Callers should stop on false; the observer has already received the error.
        return false
    }

    return true
}
