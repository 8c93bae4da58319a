/*
 * Shows a select entry as an editable dropdown whose suggestions are the option labels. It reports
 * typed text through changed and validates on request. bind must run before changed is subscribed
 * or the field is validated, because both read the lateinit state. The bundle stream stores the
 * raw text, while validation maps that text back to an option key.
 */
package com.tortevio.online.views.dynamic

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.DropdownFieldBinding
import app.form.element.ElementEntry
import app.res.LayoutIds
import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxbinding4.widget.textChanges

class AutoCompleteFieldView constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), FormField {
    private val binding = DropdownFieldBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each text change writes the text into the entry and emits its key with the returned bundle;
     * state is read only when text arrives.
     */
    private val changes = binding.dropdown.textChanges().map { Pair(state.key, state.putValue(it.toString())) }

    override val changed: Observable<Pair<String, Bundle>> get() = changes

    private lateinit var state: ElementEntry.SelectEntry

    fun bind(data: ElementEntry.SelectEntry) {
        state = data
        binding.captionText.text = state.label
        binding.dropdown.hint = state.placeholder
        val adapter = ArrayAdapter(
            context, LayoutIds.dropdownItem, state.options.map { it.label }
        )
        (binding.dropdown as? AutoCompleteTextView)?.setAdapter(adapter)
        // Passing false keeps setText from filtering the list and opening the suggestion popup.
        binding.dropdown.setText(state.value ?: "", false
        )
    }

    override fun getValueOrShowError(): FormResult {
        val selectedText = binding.dropdown.text?.toString()
        // Only exact label matches count: with an option labelled "Apple" keyed "a", the text
        // "Apple" yields "a", while "Appl" yields null, which fails a required field without
        // showing any message.
        val value = state.options.find { it.label == selectedText }?.key
        return if (state.required && (value == null || value.isBlank())) {
            binding.dropdown.requestFocus()
            FormResult.ErrorResult
        } else {
            FormResult.ValueResult(state.key, value ?: "")
        }
    }
}
