/*
 * Contract for debouncing an action; a lambda can implement it.
 */
package app.debounce

fun interface Debouncer {
    fun debounce(action: () -> Unit)
}
