/*
 * Describes a load phase, with a flag for whether it is the initial load and an optional error.
 * Only the factories can build one, because the constructor is private.
 */
package loadstate.ui

data class State private constructor(
    val status: LoadStatus,
    private val isInitial: Boolean = false,
    private val error: Throwable? =
        null
) {

    companion object {
        /**
         * One shared instance, so every initial() call returns the same object.
         */
        private val INITIAL_STATE = State(LoadStatus.INITIAL, true)
        fun initial() = INITIAL_STATE
        fun loading(isInitial: Boolean) = State(LoadStatus.LOADING, isInitial)
        /**
         * Loaded always marks isInitial true, whichever load finished.
         */
        fun loaded() = State(LoadStatus.LOADED, true)
        fun error(isInitial: Boolean, error: Throwable) =
            State(
                LoadStatus.ERROR,
                isInitial,
                error
            )

        /**
         * Empty keeps the defaults: isInitial false and no error.
         */
        fun empty() = State(LoadStatus.EMPTY)
    }
}
