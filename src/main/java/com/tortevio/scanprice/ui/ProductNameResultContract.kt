/*
 * Result contract for the scan screen: the caller's Intent is launched unchanged, and the result
 * is the string extra stored under the product-name key, or null; the result code is not checked.
 */
package com.tortevio.scanprice.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

object ProductNameResultContract {

    val contract: ActivityResultContract<Intent, String?> get() = CONTRACT

    private val CONTRACT = object : ActivityResultContract<Intent, String?>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }

        override fun parseResult(resultCode: Int, intent: Intent?): String? {
            return intent?.extras?.getString("SCAN_PRICE_PRODUCT_NAME", null)
        }
    }
}
