package webview.compat;

import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebSettingsAdapter;

import android.webkit.WebSettings;

import androidx.annotation.NonNull;

/**
 * Compat access to the algorithmic darkening setting of WebView settings.
 */
public class DarkModeCompat {

    /**
     * Wraps the given settings for the WebView provider.
     */
    @NonNull
    private static WebSettingsAdapter getFactory(@NonNull WebSettings webSettings) {
        return WebViewGlueCommunicator.getCompatConverter().convertSettings(webSettings);
    }

    /**
     * Return whether to allow WebView to forcibly enable algorithmic darkening.
     */
    public static boolean isAlgorithmicDarkeningAllowed(@NonNull WebSettings webSettings) {
        final androidx.webkit.internal.ApiFeature.T feature = WebViewFeatureInternal.ALGORITHMIC_DARKENING;

        // Checked in order: the direct call when the framework supports it, else the provider wrapper.
        if (feature.isSupportedByFramework()) {
            return webSettings.isAlgorithmicDarkeningAllowed();
        } else if (feature.isSupportedByWebView()) {
            return getFactory(webSettings).isAlgorithmicDarkeningAllowed();
        } else {
            // Neither path supports the feature, so this throws instead of guessing a value.
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
    }
}
