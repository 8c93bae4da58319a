/*
 * Parcelable filter entries: a Parameter with an optional icon, or a Store with a label, two icons
 * and a string.
 */
package com.tortevio.android.journey.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

sealed class FilterStoreType : Parcelable {

    @Parcelize
    data class Parameter(@DrawableRes val iconId: Int?) : FilterStoreType()

    @Parcelize
    data class Store(
        @StringRes val textId: Int,
        @DrawableRes val selectedIcon: Int,
        @DrawableRes val unselectedIcon: Int,
        val openingTime: String
    ) : FilterStoreType() {
        /**
         * Getters over the constructor icons, so they add nothing to equals or to the parcel.
         */
        val iconId get() = selectedIcon
        val iconIdOnTab get() = unselectedIcon
    }
}
