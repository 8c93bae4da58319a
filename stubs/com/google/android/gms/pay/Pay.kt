// Stand-in for the Google Pay passes API (not served here): the wallet reads as not available and no pass is saved.
package com.google.android.gms.pay

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Pay {
    @JvmStatic
    fun getClient(context: Context): PayClient = PayClient()
}

class PayClient internal constructor() {
    /** Any status but 0 (available) means the API can't be used; here it is 2, not eligible. */
    fun getPayApiAvailabilityStatus(requestType: Int): Task<Int> = Tasks.forResult(2)

    fun savePassesJwt(jwt: String, activity: Activity, requestCode: Int) {}
}
