/*
 * Models displayable text as either a string resource id or a literal character sequence.
 */
package app.capture

sealed class TextSource {
    data class Res(val stringRes: Int) : TextSource()
    data class Text(val charSequence: CharSequence) : TextSource()
}
