/*
 * Shows, toggles and hides the soft keyboard through InputMethodManager.
 */
package app.ui.extensions3

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun Activity.hideKeyboard() {
    // Hiding needs a focused view's window token, so nothing happens when no view has focus.
    currentFocus?.let {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            currentFocus?.windowToken, 0
        )
    }
}

fun View.toggleKeyboard() {
    // Only a context that is itself an AppCompatActivity is handled; any other context leaves the
    // keyboard unchanged.
    if (context is AppCompatActivity) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .toggleSoftInputFromWindow(applicationWindowToken, InputMethodManager.SHOW_FORCED, 0)
    }
}

fun Activity.showKeyboard(view: View) {
    // Focus is requested first because the input method serves the focused view.
    view.requestFocus()
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
}

fun Fragment.showKeyboard(view: View) {
    view.requestFocus()
    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
}
