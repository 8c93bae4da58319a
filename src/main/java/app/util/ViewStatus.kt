/*
 * Enumerates three view states that have no behaviour of their own.
 */
package app.util

enum class ViewStatus {
    ON_VIEW,
    NOT_VIEW,
    ALREADY_VIEW
}
