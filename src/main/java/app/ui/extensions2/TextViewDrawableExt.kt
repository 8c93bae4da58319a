package app.ui.extensions2

import android.widget.TextView
import androidx.annotation.DrawableRes

/** Puts the drawable at the start of the text, or removes it when the id is null. */
fun TextView.setCompoundDrawablesFromResources(@DrawableRes start: Int?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(start ?: 0, 0, 0, 0)
}
