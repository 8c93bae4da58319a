/*
 * Adapts a single runtime permission request to the activity-result contract API. The permission
 * is wrapped in the multiple-permissions request intent. An already-granted permission returns a
 * synchronous true, so no request is launched.
 */
package activityresult

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

class RequestPermission : ActivityResultContract<String, Boolean>() {

    override fun createIntent(context: Context, input: String) =
        Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS).putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS,
            arrayOf(input)
        )

    override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Boolean>? {
        return if (ContextCompat.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED) {
            SynchronousResult(true)
        } else {
            null
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // A cancelled request or a missing result intent counts as denied.
        return if (intent == null || resultCode != Activity.RESULT_OK) {
            false
        } else {
            // Only one permission is sent, so any granted entry means it was granted; a missing
            // array gives false.
            intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                ?.any { it == PackageManager.PERMISSION_GRANTED } == true
        }
    }
}
