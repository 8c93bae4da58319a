/*
 * Sealed marker for empty placeholder rows, with one singleton default case.
 */
package app.dashboard.model

sealed class EmptyItem {
    object DefaultEmptyItem: EmptyItem()
}
