/*
 * Lets a caller start the loyalty-card creation host activity and get back whether creation
 * succeeded; the contract launches the given intent unchanged.
 */
package com.tortevio.loyalty.create

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

fun createIntent(context: Context): Intent {
    return Intent(context, CreateLoyaltyCardHostActivity::class.java)
}

val contract: ActivityResultContract<Intent, Boolean>
    get() = CONTRACT

private val CONTRACT: ActivityResultContract<Intent, Boolean> = object : ActivityResultContract<Intent, Boolean>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // The result code is ignored; a null intent, missing extras or an absent key all give
        // false.
        return intent?.extras?.getBoolean("CREATE_LOYALTY_CARD_SUCCESS", false) ?: false
    }
}
