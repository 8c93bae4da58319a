/*
 * Three progress stages, declared in order from not started to finished.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

enum class ProgressState {
    NOT_STARTED,
    IN_PROGRESS,
    FINISHED
}
