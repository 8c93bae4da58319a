/*
 * Drawable resource ids for the store locator's icons. They are exposed as static fields through
 * @JvmField, so Java callers read them directly without a getter.
 */
package com.tortevio.storelocator

import com.tortevio.R

object StoreLocatorIcons {
    @JvmField val oneHourIcon = R.drawable.one_hour_icon
    @JvmField val todayIcon = R.drawable.today_icon
    @JvmField val sundayIcon = R.drawable.sunday_icon
    @JvmField val firmDriveIcon = R.drawable.firm_drive_icon
    @JvmField val lockersIcon = R.drawable.lockers_icon
    @JvmField val pickupPointIcon = R.drawable.pickup_point_icon
    @JvmField val driveIcon = R.drawable.drive_icon
    @JvmField val defaultDriveIcon = R.drawable.default_drive_icon
    @JvmField val CHECK = R.drawable.check
    @JvmField val ONLY_STORE = R.drawable.only_store
}
