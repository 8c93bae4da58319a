package webview.compat;

import W1.A_2;
import W1.B_2;
import W1.C_2;
import W1.g_2;
import W1.n_2;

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
            return g_2.a();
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
    private static C_2 getProvider() {
        return B_2.d();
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
         final W1.a_2.f_2 feature = A_2.e;
         // Direct path first, provider second, otherwise throw; onResult is never called when
         // neither is supported.
         if (feature.c()) {
            n_2.f(context, onResult);
         } else if (feature.d()) {
             getProvider().getStatics().initSafeBrowsing(context, onResult);
         } else {
             throw A_2.a();
        }
    }
}
