/*
 * Defines the two kinds of row in the slot list: a slot, or a string-resource label.
 */
package com.tortevio.online.slot

import androidx.annotation.StringRes
import slots.SlotHourUi

sealed class SlotItem {
    class SlotEntry(val slot: SlotHourUi) : SlotItem()
    class TextItem(@param:StringRes val text: Int) : SlotItem()
}
