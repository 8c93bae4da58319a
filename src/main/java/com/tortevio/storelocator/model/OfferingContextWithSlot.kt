/*
 * Pairs an offering context with a slot that may be null.
 */
package com.tortevio.storelocator.model

import com.tortevio.android.slot.model.Slot
import com.tortevio.core.repositories.journey.data.OfferingContext

data class OfferingContextWithSlot(val offeringContext: OfferingContext, val slot: Slot?)
