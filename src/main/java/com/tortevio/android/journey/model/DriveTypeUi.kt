/*
 * Lists the drive types with the label string and icon each one shows; the last three share the
 * default drive icon.
 */
package com.tortevio.android.journey.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.tortevio.R

enum class DriveTypeUi(@StringRes val resId: Int, @DrawableRes val iconId: Int) {
    LOCKERS(R.string.drive_type_lockers, R.drawable.lockers_icon),
    DRIVE(R.string.drive_type_drive, R.drawable.drive_icon),
    PICKUP_POINT(R.string.drive_type_pickup_point, R.drawable.pickup_point_icon),
    FIRM_DRIVE(R.string.drive_type_firm_drive, R.drawable.firm_drive_icon),
    HYPER(R.string.drive_type_hyper, R.drawable.default_drive_icon),
    SUPER(R.string.drive_type_super, R.drawable.default_drive_icon),
    PROXY(R.string.drive_type_proxy, R.drawable.default_drive_icon);

    /**
     * Uses the same icon for both states and the constant's name as openingTime, so DRIVE gives
     * Store(drive label, drive icon, drive icon, "DRIVE").
     */
    fun toStoreType() = FilterStoreType.Store(resId, iconId, iconId, name)

    companion object {
        // Case is ignored, so "lockers" gives LOCKERS; null or an unknown value gives null.
        fun fromString(value: String?) = values().firstOrNull { it.name.equals(value, true) }
    }
}
