/*
 * Adds a clear button to an EditText: a clear icon sits at the end while there is text, and a
 * touch handler clears the text when that end area is released.
 */
package app.ui.extensions3

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import designsystem.AppDrawables

@SuppressLint("ClickableViewAccessibility")
fun EditText.addCancelOption() {
    val clearIcon = ContextCompat.getDrawable(context, AppDrawables.clearIcon)
    if (clearIcon != null) {
        // setCompoundDrawables draws with the bounds already set on the drawable, so they are
        // fixed to the intrinsic size here.
        clearIcon.setBounds(
            0,
            0,
            clearIcon.intrinsicWidth,
            clearIcon.intrinsicHeight
        )
    }

    setOnTouchListener { view, motionEvent ->  this.onCancelTouch(view, motionEvent) }

    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (text.isNotEmpty()) {
                // Index 0 keeps the start drawable the field already has, so only the end slot is
                // switched.
                setCompoundDrawables(compoundDrawables[0], null, clearIcon, null);
            } else {
                setCompoundDrawables(compoundDrawables[0], null, null, null);
            }
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

// Consumes every touch on the trailing icon area; releasing it clears the text
private fun EditText.onCancelTouch(view: View, motionEvent: MotionEvent) : Boolean {
    if (view is EditText) {
        // totalPaddingRight includes the end drawable's width, so this matches touches on the icon
        // strip.
        if (motionEvent.x >= (view.width - view.totalPaddingRight)) {
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    this.text.clear()
                    // An unfocused field gets focus and the keyboard toggled, so clearing also
                    // starts editing.
                    if (!view.hasFocus()) {
                        this.requestFocus()
                        this.toggleKeyboard()
                    }
                }
            }
            return true
        }
    }
    return false
}
