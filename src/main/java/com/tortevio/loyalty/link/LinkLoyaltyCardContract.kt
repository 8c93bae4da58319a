/*
 * Builds the intent that opens the loyalty-card linking screen, and hands out one shared contract
 * that launches that intent unchanged and turns the returned extra into a result.
 */
package com.tortevio.loyalty.link

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

private val contract = object : ActivityResultContract<Intent, LinkLoyaltyCardResult>() {

    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): LinkLoyaltyCardResult {
        // The result code is ignored. A missing intent or extra gives Error, and a string naming
        // no constant makes valueOf throw.
        return LinkLoyaltyCardResult.valueOf(
            intent?.extras?.getString("LINK_LOYALTY_CARD_SUCCESS", "Error") ?: "Error"
        )
    }
}

fun createIntent(context: Context): Intent {
    return Intent(context, LinkLoyaltyCardHostActivity::class.java)
}

fun getContract(): ActivityResultContract<Intent, LinkLoyaltyCardResult> {
    return contract
}
