/*
 * Returns a query parameter parsed as a Long, or null when absent; non-numeric values throw a
 * NumberFormatException.
 */
package app.logging2;

import android.net.Uri;

public final class UriParams {

    public static Long parseLongParam(Uri uri, String name) {
        String param = uri.getQueryParameter(name);
        if (param != null) {
            return Long.parseLong(param);
        }
        return null;
    }
}
