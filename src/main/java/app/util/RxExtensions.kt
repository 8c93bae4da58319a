/*
 * Scheduler shortcuts for Observable, Single, Maybe and Completable. The observeOn variants move
 * downstream callbacks to the main thread or a background pool, and the subscribeOn variants start
 * upstream work on the IO pool. The short observeOnMain and subscribeOnIo overloads pick the typed
 * variant by receiver type. Also converts null to Maybe, records errors to Crashlytics and merges
 * a side action into a stream.
 */
package app.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Rx observeOn on IOScheduler.
 * @receiver Type T emitter
 */
fun <T : Any> Observable<T>.observeOnIo(): Observable<T> {
    // Only operators and subscribers below this call move; upstream still runs where it was
    // subscribed.
    return observeOn(Schedulers.io())
}

/**
 * Rx observeOn on MainThread.
 * @receiver Type T emitter
 */
fun <T : Any> Observable<T>.observeOnMainObservable(): Observable<T> {
    return observeOn(AndroidSchedulers.mainThread())
}

/**
 * Rx observeOn on MainThread.
 * @receiver Type T emitter
 */
fun <T : Any> Single<T>.observeOnMainSingle(): Single<T> {
    return observeOn(AndroidSchedulers.mainThread())
}

fun <T : Any> Single<T>.observeOnIoSingle(): Single<T> {
    return observeOn(Schedulers.io())
}

fun <T : Any> Maybe<T>.observeOnMainMaybe(): Maybe<T> {
    return observeOn(AndroidSchedulers.mainThread())
}

fun <T : Any> Observable<T>.observeOnBackground(): Observable<T> {
    // Uses the computation pool, whose thread count is bounded by the CPU count, unlike the IO
    // pool.
    return observeOn(Schedulers.computation())
}


/**
 * Rx subscribeOn on IOScheduler.
 * @receiver Type T emitter
 */
fun <T : Any> Observable<T>.subscribeOnIoObservable(): Observable<T> {
    // subscribeOn sets where subscription and upstream work begin; with several in one chain, the
    // one nearest the source wins.
    return subscribeOn(Schedulers.io())
}

fun <T : Any> Single<T>.subscribeOnIoSingle(): Single<T> {
    return subscribeOn(Schedulers.io())
}

/**
 * Rx observeOn on MainThread.
 */
fun Completable.observeOnMainCompletable(): Completable {
    return observeOn(AndroidSchedulers.mainThread())
}

/**
 * Rx subscribeOn on IOScheduler.
 */
fun Completable.subscribeOnIoCompletable(): Completable {
    return subscribeOn(Schedulers.io())
}

/**
 * Rx subscribeOn on IOScheduler.
 * @receiver Type T emitter
 */
fun <T : Any> Maybe<T>.subscribeOnIoMaybe(): Maybe<T> {
    return subscribeOn(Schedulers.io())
}
/**
 * Rx subscribeOn on MainThread.
 */
fun Completable.subscribeOnMainCompletable(): Completable {
    return subscribeOn(AndroidSchedulers.mainThread())
}

fun <T : Any> T?.emptyIfNull(): Maybe<T> {
    // Null becomes an empty Maybe that completes without a value; anything else is emitted once.
    return this?.let { Maybe.just(it) } ?: Maybe.empty()
}

fun <T : Any> Single<T>.doOnErrorLog(firebaseCrashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()): Single<T> =
    doOnError {
        // Only AppException errors are recorded; in every case the error still reaches the
        // subscriber.
        if (it is AppException) {
            firebaseCrashlytics.recordException(it)
        }
    }

/**
 * The action runs when the result is subscribed and emits no items; the merged stream completes
 * only after both finish, and an exception from the action errors it.
 */
fun <T : Any> Observable<T>.mergeWithAction(action: () -> Unit): Observable<T> =
    mergeWith(Completable.fromAction { action() })

/**
 * Overload resolution on the receiver type picks the matching typed helper.
 */
fun <T : Any> Observable<T>.observeOnMain(): Observable<T> = observeOnMainObservable()

fun <T : Any> Single<T>.observeOnMain(): Single<T> = observeOnMainSingle()

fun <T : Any> Maybe<T>.observeOnMain(): Maybe<T> = observeOnMainMaybe()

fun Completable.observeOnMain(): Completable = observeOnMainCompletable()

fun <T : Any> Observable<T>.subscribeOnIo(): Observable<T> = subscribeOnIoObservable()

fun <T : Any> Single<T>.subscribeOnIo(): Single<T> = subscribeOnIoSingle()

fun <T : Any> Maybe<T>.subscribeOnIo(): Maybe<T> = subscribeOnIoMaybe()

fun Completable.subscribeOnIo(): Completable = subscribeOnIoCompletable()

/**
 * Renamed on the JVM because the extension of the same name compiles to an identical static
 * signature.
 */
@JvmName("observeOnMainObservableOf")
fun <T : Any> observeOnMainObservable(source: Observable<T>): Observable<T> = source.observeOnMainObservable()

@JvmName("subscribeOnIoObservableOf")
fun <T : Any> subscribeOnIoObservable(source: Observable<T>): Observable<T> = source.subscribeOnIoObservable()

@JvmName("subscribeOnIoSingleOf")
fun <T : Any> subscribeOnIoSingle(source: Single<T>): Single<T> = source.subscribeOnIoSingle()

@JvmName("subscribeOnIoCompletableOf")
fun subscribeOnIoCompletable(source: Completable): Completable = source.subscribeOnIoCompletable()

@JvmName("emptyIfNullOf")
fun <T : Any> emptyIfNull(value: T?): Maybe<T> = value.emptyIfNull()
