/*
 * Turns a LabelKey into text through create: too few params give Empty, zero-param keys give raw
 * text, and others get formatted.
 */
package labeltext

sealed class LabelText(val text: String) {

    object Empty : LabelText("")

    protected class Plain(dim: LabelKey) : LabelText(dim.value)

    protected class Formatted(dim: LabelKey, vararg params: String) :
        LabelText(dim.value.format(*params))

    companion object {
        fun create(type: LabelKey, vararg params: String): LabelText =
            when {
                // Surplus params pass this check, and String.format ignores the unused extras.
                params.size < type.paramCount -> Empty
                type.paramCount == 0 -> Plain(type)
                else -> Formatted(type, *params)
            }
    }
}
