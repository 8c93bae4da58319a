@file:JvmName("ViewObservables")
@file:JvmMultifileClass

package app.view.rx

import android.view.View

/**
 * The returned observable keeps a strong reference to this view.
 */
fun View.focusChanges(): mf.a_2<Boolean> = FocusChangeObservable(this)
