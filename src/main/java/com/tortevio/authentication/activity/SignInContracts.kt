/*
 * Entry points for signing in: an intent that opens SignInActivity and a result contract that
 * reads the user back.
 */
package com.tortevio.authentication.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat
import com.tortevio.authentication.model.User

object SignInContracts {
    /**
     * The key under which SignInActivity puts the user in its result intent.
     */
    const val EXTRA_USER = "user"

    fun createSignInIntent(context: Context): Intent = Intent(context, SignInActivity::class.java)

    // The signed-in User comes back under EXTRA_USER; a cancelled or failed sign-in gives null.
    val signInContract = object : ActivityResultContract<Intent, User?>() {
        // The input intent is launched as is; createSignInIntent builds a suitable one.
        override fun createIntent(context: Context, input: Intent): Intent = input

        override fun parseResult(resultCode: Int, intent: Intent?): User? =
            if (resultCode == Activity.RESULT_OK && intent != null) {
                IntentCompat.getParcelableExtra(intent, EXTRA_USER, User::class.java)
            } else {
                null
            }
    }
}
