/*
 * Maps a Boolean to ToggleState: true to On, false to Off.
 */
package toggle

internal fun toState(value: Boolean): ToggleState {
    return if (value) {
        ToggleState.On
    } else {
        ToggleState.Off
    }
}
