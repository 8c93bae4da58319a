/*
 * Builds one radio button per option of a radio entry inside a radio group and keeps each option's
 * own bundle in step with its checked flag. It publishes the checked label through a subject.
 * changed is hot: a subscriber sees only emissions made after it subscribes, because the subject
 * does not replay. Validation reads which buttons are checked and turns their labels back into
 * option keys.
 */
package com.tortevio.online.views.dynamic

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import app.binding2.RadioFilterBinding
import app.fonts.FontIds
import app.form.element.ElementEntry
import app.plp.ids.StringIds
import app.ui.extensions3.setTextOrHide
import app.util.dpToPx
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.Subject
import com.jakewharton.rxbinding4.widget.checkedChanges

class RadioGroupFieldView constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), FormField {

    private val binding = RadioFilterBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Emits key and bundle pairs for the checked option; it is exposed only through the hidden
     * changes, so callers cannot push values into it.
     */
    private val subject: Subject<Pair<String, Bundle>> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    protected val compositeDisposable by lazy { CompositeDisposable() }
    private val changes = subject.hide()
    private lateinit var state: ElementEntry.RadioEntry

    override val changed: Observable<Pair<String, Bundle>> get() = changes

    fun bind(data: ElementEntry.RadioEntry) {
        state = data
        // The option font is loaded once and shared by every button created below.
        val typeFace = ResourcesCompat.getFont(context, FontIds.optionFont)
        binding.subtitleText.text = state.label
        state.options.forEach { option ->
            val radioButton = RadioButton(context).apply {
                layoutParams =
                    ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .also { params ->
                            params.setMargins(
                                dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8)
                            )
                        }
                typeface = typeFace
                layoutDirection = View.LAYOUT_DIRECTION_RTL
                text = option.label
                // The initial check state comes from the option's own bundle under its key, and
                // defaults to unchecked.
                isChecked = option.saveStateValue.getBoolean(option.key, false)
            }.apply {
                // Every check change writes the button's checked flag back under the option key, so the
                // option's bundle follows the UI.
                setOnCheckedChangeListener { _, checked -> option.saveStateValue.putBoolean(option.key, checked) }
            }
            // Buttons are added in option order, so the group's children follow the order of
            // state.options.
            binding.radioGroup.addView(radioButton)
        }

        // store the checked option's text in the state and report the updated bundle
        binding.radioGroup.checkedChanges().filter { it != View.NO_ID }.map {
                // The emitted value is the checked button's id, and NO_ID, meaning nothing is
                // checked, was filtered out above. The lookup therefore finds the button, and its
                // label, not the option key, is stored.
                val value = binding.radioGroup.findViewById<RadioButton>(it)?.text.toString()
                state.putValue(value)
            }.subscribe { savedState ->
                subject.onNext(Pair(state.key, savedState))
            }.addTo(compositeDisposable)
    }

    override fun getValueOrShowError(): FormResult {
        // Collects every checked button, maps its label to the matching option key and joins the
        // keys with semicolons. One checked button labelled "Yes" with key "y" gives "y"; none
        // checked gives "", which fails a required field.
        val value = binding.radioGroup.children.filterIsInstance(RadioButton::class.java)
            .filter { it.isChecked }.map { button ->
                state.options.find {
                    it.label == button.text.toString()
                }?.key
            }.joinToString(";")

        val errorTextView = binding.titleText
        return if (state.required && value.isBlank()) {
            binding.subtitleText.requestFocus()
            // The error message goes into the title view; the success branch passes null to
            // setTextOrHide to clear it again.
            errorTextView.setTextOrHide(context.getString(StringIds.requiredFieldError))
            FormResult.ErrorResult
        } else {
            errorTextView.setTextOrHide(null)
            FormResult.ValueResult(key = state.key, value = value)
        }
    }
}
