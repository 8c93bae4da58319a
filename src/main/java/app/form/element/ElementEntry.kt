/*
 * Models one form field as a sealed hierarchy whose subclasses differ only in type and, for choice
 * fields, an option list. Every subclass copies its common fields from an ElementEntryCommon, and
 * the entry's value lives in a Bundle under the entry's key rather than in a field.
 */
package app.form.element

import android.os.Bundle
import android.text.Spannable

sealed class ElementEntry(
    val key: String,
    val label: Spannable,
    val placeholder: String,
    val required: Boolean,
    @PublishedApi internal var saveStateValue: Bundle,
) {
    /**
     * Returns null until putValue has stored something under key. The bundle is the same object
     * held by the ElementEntryCommon, so writes show up there too.
     */
    open val value: String?
        get() = saveStateValue.getString(key)

    // Stores the value under this entry's key and returns the updated state bundle.
    open fun putValue(value: String): Bundle = saveStateValue.apply { putString(key, value) }

    class TextEntry(data: ElementEntryCommon) :
        ElementEntry(data.key, data.label, data.placeholder, data.required, data.saveStateValue)

    class TextAreaEntry(data: ElementEntryCommon) :
        ElementEntry(data.key, data.label, data.placeholder, data.required, data.saveStateValue)

    /**
     * Select, checkbox and radio entries carry an option list; the other types hold only common
     * data.
     */
    class SelectEntry(
        data: ElementEntryCommon,
        val options: List<ChoiceOption>,
    ) : ElementEntry(data.key, data.label, data.placeholder, data.required, data.saveStateValue)

    class CheckboxEntry(
        data: ElementEntryCommon,
        val options: List<ChoiceOption>,
    ) : ElementEntry(data.key, data.label, data.placeholder, data.required, data.saveStateValue)

    class RadioEntry(
        data: ElementEntryCommon,
        val options: List<ChoiceOption>,
    ) : ElementEntry(data.key, data.label, data.placeholder, data.required, data.saveStateValue)

    class DateEntry(data: ElementEntryCommon) :
        ElementEntry(data.key, data.label, data.placeholder, data.required, data.saveStateValue)

}
