package webview.compat;

import W1.A_2;

/**
 * Compat class for checking if the given feature is supported.
 */
public class FeatureCompat {

    /**
     * Query if a WebView feature is supported.
     *
     * @param feature the feature to be checked
     * @return whether the feature is supported.
     */
    public static boolean isFeatureSupported(String feature) {
        // The whole check is left to A_2.b; nothing is cached here.
        return A_2.b(feature);
    }
}
