/*
 * Answers every feature query with false, whatever key is passed.
 */
package app.core;

public final
class FeatureFlags {

    public static boolean isEnabled(final FeatureKey key) {
        return false;
    }

}
