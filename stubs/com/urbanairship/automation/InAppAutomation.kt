// Stand-in for the Airship SDK automation module (not served here): schedules and shows nothing.
package com.urbanairship.automation

import com.urbanairship.iam.InAppMessageManager

class InAppAutomation private constructor() {
    val inAppMessageManager = InAppMessageManager()

    companion object {
        private val instance = InAppAutomation()

        @JvmStatic
        fun shared() = instance
    }
}
