/*
 * Entry points for signing out: an intent that opens SignOutActivity and a contract that maps its
 * result code to a Boolean.
 */
package com.tortevio.authentication.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

object SignOutContracts {
    fun createSignOutIntent(context: Context): Intent = Intent(context, SignOutActivity::class.java)

    // true once the session has been ended.
    val signOutContract = object : ActivityResultContract<Intent, Boolean>() {
        override fun createIntent(context: Context, input: Intent): Intent = input

        // Any code other than RESULT_OK, including a cancel, gives false.
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
    }
}
