/*
 * The three states a slot's availability can show.
 */
package com.tortevio.android.slot.model

enum class AppSlotStatusUi {
    AVAILABLE,
    MBA_NOT_AVAILABLE,
    FULL
}
