package webview.compat;

import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebViewProviderFactory;
import androidx.webkit.internal.ApiHelperForO;
import androidx.webkit.internal.ApiHelperForOMR1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Compat helpers for the loaded WebView package and Safe Browsing initialization.
 */
public class SafeBrowsingCompat {
    private static final Uri WILDCARD_URI = Uri.parse("*");
    private static final Uri EMPTY_URI = Uri.parse("");

    /**
     * Returns the package info of the loaded WebView, or null if it cannot be read.
     */
    @Nullable
    public static PackageInfo getLoadedPackageInfo() {
        // From API 26 (O) the package info is read directly; older releases go through reflection
        // on a hidden class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return ApiHelperForO.getCurrentWebViewPackage();
        } else {
            try {
                return getLoadedPackageInfoReflectively();
            } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException
                    | NoSuchMethodException e) {
                // Any reflection failure becomes null, which the method documents as "cannot be
                // read".
                return null;
            }
        }
    }

    // Reads the loaded package info from the hidden WebViewFactory class.
    @SuppressLint("PrivateApi")
    private static PackageInfo getLoadedPackageInfoReflectively()
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        Class<?> factoryClass = Class.forName("android.webkit.WebViewFactory");
        Method method = factoryClass.getMethod("getLoadedPackageInfo");
        // getLoadedPackageInfo is static, so the receiver passed to invoke is null.
        return (PackageInfo) method.invoke(null);
    }

    /**
     * Returns the WebView provider adapter.
     */
    private static WebViewProviderFactory getProvider() {
        return WebViewGlueCommunicator.getFactory();
    }

    /**
     * Initializes Safe Browsing through the framework or the WebView provider, whichever
     * supports it, and reports the result to the callback.
     *
     * @param context the context passed on to the initialization
     * @param onResult receives the result of the initialization
     */
    public static void initSafeBrowsing(@NonNull Context context,
            @Nullable ValueCallback<Boolean> onResult) {
         final androidx.webkit.internal.ApiFeature.O_MR1 feature = WebViewFeatureInternal.START_SAFE_BROWSING;
         // Direct path first, provider second, otherwise throw; onResult is never called when
         // neither is supported.
         if (feature.isSupportedByFramework()) {
            ApiHelperForOMR1.startSafeBrowsing(context, onResult);
         } else if (feature.isSupportedByWebView()) {
             getProvider().getStatics().initSafeBrowsing(context, onResult);
         } else {
             throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
    }
}
