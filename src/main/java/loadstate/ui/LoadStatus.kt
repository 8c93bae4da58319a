/*
 * Coarse phases of a list load, carried by State.
 */
package loadstate.ui

enum class LoadStatus {
    INITIAL,
    LOADING,
    LOADED,
    ERROR,
    EMPTY,
}
