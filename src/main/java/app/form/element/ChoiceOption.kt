package app.form.element

import android.os.Bundle

/**
 * One option of a select, checkbox or radio entry: key is the submitted value, label the shown text;
 * saveStateValue keeps whether the option is checked, under its key.
 */
data class ChoiceOption(
    val key: String,
    val label: String,
    val saveStateValue: Bundle = Bundle(),
)
