/*
 * Returns an observable of this view's focus state, which holds the view strongly.
 */
@file:JvmName("ViewObservables")
@file:JvmMultifileClass

package app.view.rx

import android.view.View

fun View.focusChanges(): com.jakewharton.rxbinding4.InitialValueObservable<Boolean> = FocusChangeObservable(this)
