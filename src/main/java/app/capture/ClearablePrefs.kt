/*
 * Gives a preferences store built under the name "cs" a way to remove every stored key.
 */
package app.capture

import android.content.Context

internal class ClearablePrefs(context: Context) : EventsStatusStore(context, "cs") {

    fun clearAll() {
        preferences.edit().let { editor ->
            preferences.all.forEach {
                editor.remove(it.key)
            }
            editor.apply()
        }
    }
}
