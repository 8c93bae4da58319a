/*
 * Fields shared by every entry type; the Bundle defaults to a new empty one for each instance.
 */
package app.form.element

import android.os.Bundle
import android.text.Spannable

data class ElementEntryCommon(
    val key: String,
    val label: Spannable,
    val placeholder: String,
    val required: Boolean,
    @PublishedApi
    internal val saveStateValue: Bundle = Bundle(),
)
