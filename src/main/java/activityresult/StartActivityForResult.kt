/*
 * Launches the caller's intent unchanged and returns the result code and data wrapped in an
 * ActivityResult, without interpreting either.
 */
package activityresult

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {
    companion object {}

    override fun createIntent(context: Context, input: Intent) = input

    override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
}
