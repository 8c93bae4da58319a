package webview.compat;

import W1.A_2;
import W1.B_2;
import W1.g_2;
import W1.z_2;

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
    private static z_2 getFactory(@NonNull WebSettings webSettings) {
        return B_2.c().a(webSettings);
    }

    /**
     * Return whether to allow WebView to forcibly enable algorithmic darkening.
     */
    public static boolean isAlgorithmicDarkeningAllowed(@NonNull WebSettings webSettings) {
        final W1.a_2.e_2 feature = A_2.c;

        // Checked in order: the direct call when c() holds, else the provider wrapper.
        if (feature.c()) {
            return g_2.b(webSettings);
        } else if (feature.d()) {
            return getFactory(webSettings).a();
        } else {
            // Neither path supports the feature, so this throws instead of guessing a value.
            throw A_2.a();
        }
    }
}
