package webview.compat;

import androidx.webkit.internal.WebViewFeatureInternal;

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
        // The whole check is left to WebViewFeatureInternal.isSupported; nothing is cached here.
        return WebViewFeatureInternal.isSupported(feature);
    }
}
