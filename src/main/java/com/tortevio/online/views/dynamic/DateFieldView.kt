/*
 * Lets the user pick a date from a DatePickerDialog and reports it as form input. One Calendar
 * holds the choice. bind restores it from the entry's saveStateValue, and the picker opens on it.
 * onDateSet writes the pick into the calendar, the bundle and the helper text. Text changes drive
 * changed, and getValueOrShowError turns the calendar into a value with LocalDateTimeAdapter
 * unless no date is shown.
 */
package com.tortevio.online.views.dynamic

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.DatePicker
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.InputBinding
import com.tortevio.core.LocalDateTimeAdapter
import com.jakewharton.rxbinding4.widget.textChanges
import app.form.element.ElementEntry
import io.reactivex.rxjava3.core.Observable
import java.util.Calendar
import res.R
import util.formatDateMedium

class DateFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle),
    FormField {
    private lateinit var state: ElementEntry.DateEntry
    private val binding = InputBinding.inflate(LayoutInflater.from(context), this, true)

    private val calendar = Calendar.getInstance()

    override val changed: Observable<Pair<String, Bundle>> =
        binding.helperText.textChanges().map {
            this.state.key to Bundle().apply {
                if (it.isNotBlank()) putLong(state.key, calendar.timeInMillis)
            }
        }

    @SuppressLint("SetTextI18n")
    fun bind(data: ElementEntry.DateEntry) {
        state = data
        binding.label.text = data.label
        binding.helperText.hint = data.placeholder

        // -1 means no date was saved. Otherwise the stored millis set the calendar and the field
        // shows the formatted date.
        val calTime = state.saveStateValue.getLong(state.key, -1)
        if (calTime != -1L) {
            this.calendar.timeInMillis = calTime
            binding.helperText.text = calendar.time.formatDateMedium()
        }

        binding.helperText.setOnClickListener {
            DatePickerDialog(
                context,
                ::onDateSet,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }

    private fun onDateSet(
        view: DatePicker?,
        year: Int, month: Int, dayOfMonth: Int
    ) {
        // The month is zero-based, as the picker gives it, and the time of day already in the
        // calendar is kept.
        calendar.set(year, month, dayOfMonth)
        state.saveStateValue.putLong(state.key, calendar.timeInMillis)
        binding.helperText.text = calendar.time.let { it.formatDateMedium() }
    }

    override fun getValueOrShowError(): FormResult =
        run {
            // Emptiness comes from the shown text, since the calendar always holds some time.
            val isBlank = binding.helperText.text.isNullOrBlank()
            when {
                isBlank -> null
                else -> LocalDateTimeAdapter().toJson(calendar.time)
            }
        }
            .let { date ->
                if (state.required && (date.isNullOrBlank())) {
                    binding.helperText.requestFocus()
                    binding.inputLayout.error = context.getString(R.string.required_field_error)
                    FormResult.ErrorResult
                } else {
                    binding.inputLayout.error = null
                    // An optional field with no date sends an empty string.
                    FormResult.ValueResult(state.key, date ?: "")
                }
            }
}
