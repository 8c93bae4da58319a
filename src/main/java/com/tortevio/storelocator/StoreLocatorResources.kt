/*
 * Exposes the string ids of the two opening badges as static fields.
 */
package com.tortevio.storelocator

import com.tortevio.R

object StoreLocatorResources {
    @JvmField val openingSoonBadge = R.string.opening_soon_badge
    @JvmField val newOpeningBadge = R.string.new_opening_badge
}
