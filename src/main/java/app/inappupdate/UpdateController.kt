/*
 * Contract for deciding which in-app update applies, recording a declined update and opening the
 * store.
 */
package app.inappupdate

import android.content.Context

interface UpdateController {

    fun getRequiredUpdate(): UpdateType?

    fun saveVersionRefusal()

    fun showUpdateDialog(context: Context)

    fun saveVersionRefusalAndShowDialog(context: Context)
}
