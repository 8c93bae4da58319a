/*
 * Constant analytics values for push and in-app message events. The action string is the current
 * date in medium format, then "_PUSH_", then the push name.
 */
package com.tortevio.android.notification.model

import java.util.Calendar
import util.formatDateMedium

object AnalyticsAirship {
    const val PAGE_TYPE = "AIRSHIP"

    const val PAGE_SUB_TYPE = "AIRSHIP"

    object Category {
        const val PUSH_APP_CATEGORY = "push_app"

        const val IN_APP_CATEGORY = "inapp"
    }

    object Label{
    const val BRAND_OWNER_LABEL = "app_examplebrand"
    }

    object Action{
        private const val MESSAGE_ACTION = "_PUSH_"

        fun getActionFormatted(pushName:String) : String{
            val timeStamp = Calendar.getInstance().time
            return timeStamp.formatDateMedium() + MESSAGE_ACTION + pushName
        }

    }
}
