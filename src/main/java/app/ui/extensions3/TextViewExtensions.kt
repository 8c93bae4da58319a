package app.ui.extensions3

import android.text.InputFilter
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes

fun TextView.setMaxLength(value: Int) {
    // Adds to the existing filters rather than replacing them, so each call stacks another length
    // limit.
    this.filters = this.filters + arrayOf(InputFilter.LengthFilter(value))
}

fun TextView.setTextOrHide(value: CharSequence?) {
    text = value
    // Only null hides; an empty string stays visible.
    visibility = if (value == null) View.GONE else View.VISIBLE
}

fun TextView.setTextRes(@StringRes stringRes: Int?) = setTextOrHide(stringRes?.let(context::getString))
