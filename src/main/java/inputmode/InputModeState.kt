package inputmode

import androidx.compose.runtime.mutableStateOf

/**
 * Wrapper around a state of input mode.
 */
internal class InputModeState(
    initialMode: InputMode,
    private val onRequestInputModeChange: (InputMode) -> Boolean
) : InputModeSource {

    /**
     * Held in Compose state, so readers of inputMode recompose when setInputMode changes it.
     */
    private val inputModeState = mutableStateOf(initialMode)
    override val inputMode: Int
        get() = inputModeState.value.rawValue

    /**
     * Replaces the current input mode.
     *
     * @param mode the new input mode
     */
    fun setInputMode(mode: InputMode) {
        inputModeState.value = mode
    }
}
