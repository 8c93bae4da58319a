/*
 * Pads the Android release to three parts: "13" becomes "13.0.0" and "12.1" becomes "12.1.0".
 * Values with two or more dots pass unchanged.
 */
package app.network.interceptors

import android.os.Build

object OsVersionHelper {
    fun getOsVersion(): String {
        var osVersion = Build.VERSION.RELEASE

        if (!osVersion.contains(".")) {
            osVersion += ".0.0"
        } else {
            //count occurrence of "." in osVersion
            val count = osVersion.count { it == '.' }
            if (count == 1) {
                osVersion += ".0"
            }
        }
        return osVersion
    }
}
