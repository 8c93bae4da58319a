/*
 * Key/label pair for an order's final state, parcelled as two strings, plus a classifier that
 * sorts known key strings into coarse FinalStateType groups. The companion holds the raw key
 * strings and the group lists built from them. getStateType tests the key against those lists, and
 * any key that no list contains becomes OTHER.
 */
package com.tortevio.core.repositories.customer.data.order

import android.os.Parcel
import android.os.Parcelable

data class FinalState(
    val key: String,
    val label: String
) : Parcelable {

    companion object {
        private const val INTEGRATED = "integrated"
        private const val CHECKED = "checked"
        private const val SYNCHRONIZED = "synchronized"
        private const val VALIDATING = "validating"
        private const val VALIDATE_FAILED = "validate_failed"
        private const val PREPARING = "preparing"
        private const val AWAITING_PREPARATION = "awaiting_preparation"
        private const val READY_TO_PREPARE = "ready_to_prepare"
        private const val PREPARING_LAD = "preparing_lad"
        private const val AWAITING_PREPARING_FAILED = "awaiting_preparation_failed"
        private const val PREPARING_DRIVE = "preparing_drive"
        private const val PREPARED = "prepared"
        private const val WITHDRAWAL_AVAILABLE = "withdrawal_available"
        private const val SHIPPED_OUT = "shipped_out"
        private const val DELIVERED = "delivered"

        /**
         * Keys grouped as REGISTER. Each group getter builds a new list on every access. Matching
         * is exact and case-sensitive, so "Checked" would fall through to OTHER.
         */
        val KEY_REGISTER: List<String>
            get() = listOf(
                INTEGRATED,
                SYNCHRONIZED,
                CHECKED,
                VALIDATING,
                VALIDATE_FAILED,
                AWAITING_PREPARATION,
                READY_TO_PREPARE,
                AWAITING_PREPARING_FAILED
            )

        val KEY_PREPARING: List<String>
            get() = listOf(
                PREPARING,
                PREPARING_LAD,
                PREPARING_DRIVE
            )

        val KEY_AVAILABLE: List<String>
            get() = listOf(
                PREPARED,
                WITHDRAWAL_AVAILABLE
            )

        val KEY_PROGRESS_DELIVERY: List<String>
            get() = listOf(
                SHIPPED_OUT
            )

        val KEY_DELIVERED: List<String>
            get() = listOf(
                DELIVERED
            )

        @JvmField
        val CREATOR = object : Parcelable.Creator<FinalState> {
            // Reads the key and then the label, the same order writeToParcel writes them. A null
            // string in either slot makes the !! throw.
            override fun createFromParcel(parcel: Parcel): FinalState {
                val key = parcel.readString()!!
                val label = parcel.readString()!!
                return FinalState(key, label)
            }

            override fun newArray(size: Int): Array<FinalState?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(label)
    }

    /**
     * Checks the groups in sequence and returns the first hit. No key appears in two lists, so the
     * order of checks changes no result. Example: "preparing_lad" is in KEY_PREPARING and yields
     * PREPARING, while an unlisted key such as "canceled" yields OTHER.
     */
    fun getStateType(): FinalStateType = when {
        KEY_REGISTER.contains(key) -> FinalStateType.REGISTER
        KEY_PREPARING.contains(key) -> FinalStateType.PREPARING
        KEY_AVAILABLE.contains(key) -> FinalStateType.AVAILABLE
        KEY_DELIVERED.contains(key) -> FinalStateType.DELIVERED
        KEY_PROGRESS_DELIVERY.contains(key) -> FinalStateType.PROGRESS_DELIVERY
        else -> FinalStateType.OTHER
    }

}
