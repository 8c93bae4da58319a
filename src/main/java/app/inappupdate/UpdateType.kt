/*
 * Update results: MANDATORY ignores saved refusals, while a saved refusal suppresses OPTIONAL.
 */
package app.inappupdate

enum class UpdateType {
    MANDATORY,
    OPTIONAL
}
