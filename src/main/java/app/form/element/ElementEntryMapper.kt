/*
 * Converts form DTOs into ElementContainer and ElementEntry models. toElementContainer checks the
 * top-level fields and maps each item through toElementEntry. toElementEntry builds the shared
 * fields with toElementEntryCommon, then picks a subclass by type. Unknown types, and options
 * lacking a value or label, are dropped rather than failing.
 */
package app.form.element

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import app.util.logTag
import com.tortevio.home.model.ElementEntryDTO
import com.tortevio.home.model.ElementEntryResultDTO
import com.tortevio.home.model.ElementEntryTypeDTO
import com.tortevio.home.model.OptionEntryDTO

fun ElementEntryResultDTO.toElementContainer(): ElementContainer? {
    return try {
        val title = requireNotNull(submitLabel) { "submitLabel must not be null in ElementEntryMapper" }
        val items = requireNotNull(keys) { "keys must not be null in ElementEntryMapper" }
        // An item whose type is null or unknown maps to null and is skipped. A requireNotNull
        // failure inside any item throws instead and aborts the whole form.
        val it = items.mapNotNull { item -> item.toElementEntry() }
        ElementContainer(
            formId = requireNotNull(name) { "id must not be null in ElementEntryMapper" },
            submitText = title,
            items = it,
        )
    } catch (e: Exception) {
        // Every exception, including requireNotNull's IllegalArgumentException, ends here, so
        // callers only see a null container.
        Log.e(logTag, "ElementEntryMapper", e)
        null
    }
}

fun ElementEntryDTO.toElementEntry(): ElementEntry? {
    val common = toElementEntryCommon()

    return when (type) {
        ElementEntryTypeDTO.TEXT -> ElementEntry.TextEntry(common)
        ElementEntryTypeDTO.TEXT_AREA -> ElementEntry.TextAreaEntry(common)
        // Choice types need a non-null options list, but an empty one is accepted, and invalid
        // options are filtered out of it.
        ElementEntryTypeDTO.SELECT -> ElementEntry.SelectEntry(common, options =
        requireNotNull(options) { "options must not be null in ElementEntryMapper" }.mapNotNull { it.toSelectOption() })

        ElementEntryTypeDTO.CHECKBOX -> ElementEntry.CheckboxEntry(
            common,
            requireNotNull(options) { "options must not be null in ElementEntryMapper" }.mapNotNull { it.toSelectOption() })

        ElementEntryTypeDTO.RADIO -> ElementEntry.RadioEntry(
            common,
            requireNotNull(options) { "options must not be null in ElementEntryMapper" }.mapNotNull { it.toSelectOption() })

        ElementEntryTypeDTO.DATE -> ElementEntry.DateEntry(common)
        else -> null
    }
}

fun ElementEntryDTO.toElementEntryCommon(): ElementEntryCommon {
    val optional = ForegroundColorSpan(Color.RED)

    // Required labels get a trailing red asterisk.
    val labelSpannable = when {
        // For label "Name" this gives "Name *" with the red span on index 5 only, the asterisk. A
        // null label stays null and fails the label check below.
        required == true -> label?.plus(" *")?.let {
            SpannableString(it).apply {
                setSpan(optional, length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        else -> SpannableString(label)
    }
    // A null required flag takes the plain-label branch above but is rejected here.
    return ElementEntryCommon(
        key = requireNotNull(key) { "item.key must not be null in ElementEntryMapper" },
        label = requireNotNull(labelSpannable) { "item.label must not be null in ElementEntryMapper" },
        placeholder = requireNotNull(placeholder) { "item.placeholder must not be null in ElementEntryMapper" },
        required = requireNotNull(required) { "item.required must not be null in ElementEntryMapper" },
    )
}

/**
 * The DTO value becomes the option key; a missing value or label yields null, which the callers'
 * mapNotNull drops.
 */
fun OptionEntryDTO.toSelectOption(): ChoiceOption? {
    return value?.let { value ->
        label?.let { label ->
            ChoiceOption(
                key = value,
                label = label,
            )
        }
    }
}
