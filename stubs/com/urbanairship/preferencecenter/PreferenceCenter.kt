// Stand-in for the Airship SDK preference center (not served here): no preference center is configured.
package com.urbanairship.preferencecenter

import com.urbanairship.PendingResult
import com.urbanairship.preferencecenter.data.PreferenceCenterConfig

class PreferenceCenter private constructor() {
    fun getConfig(preferenceCenterId: String): PendingResult<PreferenceCenterConfig> = PendingResult(null)

    companion object {
        private val instance = PreferenceCenter()

        @JvmStatic
        fun shared() = instance
    }
}
