/*
 * Declares callbacks, each taking a Context, for attaching and detaching.
 */
package monitoring.api

import android.content.Context

internal interface LifecycleHook {
    fun onAttach(context: Context)

    fun onDetach(context: Context)
}
