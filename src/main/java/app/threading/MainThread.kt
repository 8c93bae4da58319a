package app.threading

import android.os.Looper
import io.reactivex.rxjava3.core.s_2
import io.reactivex.rxjava3.disposables.b_2

/**
 * Check if the current thread is the main thread.
 * If not the main thread, pass an IllegalStateException to the observer and return false.
 */
fun checkMainThread(observer: s_2<*>): Boolean{
    if (Looper.myLooper() != Looper.getMainLooper()) {
        // Observers expect onSubscribe before onError, so a disposable is handed over first.
        observer.onSubscribe(b_2.b())
        observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
        // Callers should stop on false; the observer has already received the error.
        return false
    }

    return true
}
