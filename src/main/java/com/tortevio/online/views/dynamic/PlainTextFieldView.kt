/*
 * Follows the same flow as the labelled text field, but is bound to a text area entry and a
 * different layout. Text changes update the entry's bundle and emit it with the key. Validation
 * marks a blank required field with an error message and moves focus to it.
 */
package com.tortevio.online.views.dynamic

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.InputFieldBinding
import app.form.element.ElementEntry
import app.plp.ids.StringIds
import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxbinding4.widget.textChanges

class PlainTextFieldView constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), FormField {

    private val binding = InputFieldBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * state is read lazily inside map, so bind must be called before changed gets a subscriber.
     */
    private val changes = binding.input.textChanges().map { Pair(state.key, state.putValue(it.toString())) }

    override val changed: Observable<Pair<String, Bundle>> get() = changes

    private lateinit var state: ElementEntry.TextAreaEntry

    fun bind(data: ElementEntry.TextAreaEntry) {
        state = data
        binding.hintText.text = state.label
        binding.input.setText(state.value ?: "")
        binding.input.hint = state.placeholder
    }

    override fun getValueOrShowError(): FormResult {
        val value = binding.input.text?.toString()

        // Blank includes whitespace-only text; the else branch clears any previously shown error
        // before returning the raw text.
        return if (state.required && (value == null || value.isBlank())) {
            binding.input.requestFocus()
            binding.inputLayout.error = context.getString(StringIds.requiredFieldError)
            FormResult.ErrorResult
        } else {
            binding.inputLayout.error = null
            FormResult.ValueResult(state.key, value ?: "")
        }
    }
}
