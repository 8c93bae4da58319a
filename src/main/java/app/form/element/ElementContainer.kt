/*
 * A mapped form: its id, submit-button text and ordered list of entries.
 */
package app.form.element

data class ElementContainer(
    val formId: String,
    val submitText: String,
    val items: List<ElementEntry>,
)
