/*
 * Shows a text entry as a single labelled input, copies typed text into the entry's bundle and
 * validates it on request. bind must run before changed is subscribed or the field is validated,
 * because both read the lateinit state.
 */
package com.tortevio.online.views.dynamic

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.TextInputBinding
import app.form.element.ElementEntry
import app.plp.ids.StringIds
import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxbinding4.widget.textChanges

class LabeledTextFieldView constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), FormField {

    private val binding = TextInputBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The mapping reads state on each emission, and each text change replaces the value stored in
     * the entry's bundle.
     */
    private val changes = binding.input.textChanges().map { Pair(state.key, state.putValue(it.toString())) }

    override val changed: Observable<Pair<String, Bundle>> get() = changes

    private lateinit var state: ElementEntry.TextEntry

    fun bind(data: ElementEntry.TextEntry) {
        state = data
        binding.hintText.text = state.label
        binding.input.setText(state.value ?: "")
        binding.input.hint = state.placeholder
    }

    override fun getValueOrShowError(): FormResult {
        val value = binding.input.text?.toString()

        // Whitespace-only text counts as empty, so "  " fails a required field; otherwise the raw
        // text, spaces included, is returned and any earlier error is cleared.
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
