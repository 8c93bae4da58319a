/*
 * Holds a DebouncerImpl and exposes it only as the Debouncer interface.
 */
package app.capture

import app.debounce.Debouncer
import app.debounce.DebouncerImpl

internal class DebouncerHolder(debouncer: DebouncerImpl) {
    val debouncer: Debouncer = debouncer
}
