package app.capture;

/**
 * Helpers for ordinals where 0 stands for no value.
 */
public final class SwitchUtils {

    /**
     * Returns the zero-based index of a non-zero ordinal; throws on 0.
     */
    public static int decrement(int ordinal) {
        if (ordinal == 0) {
            // Throws NullPointerException because 0 stands for a missing value.
            throw new NullPointerException();
        }
        // For example, ordinal 3 gives index 2.
        return ordinal - 1;
    }

    /**
     * Compares a non-zero state with a value; throws on a zero state.
     */
    public static boolean matches(int state, int value) {
        if (state == 0) {
            throw new NullPointerException();
        }
        return state == value;
    }
}
