@file:JvmName("ViewObservables")
@file:JvmMultifileClass

package app.view.rx

import android.view.View
import io.reactivex.rxjava3.core.Observable

/**
 * Create an observable of click events for `this`.
 *
 * *Warning:* The created observable keeps a strong reference to `this`.
 */
fun View.clicks(): Observable<Unit> = ClickObservable(this)
