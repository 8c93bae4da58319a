/*
 * Converts the store's nullable booked-slot state into a UI model. Slot timestamps become
 * Paris-local dates, and partner start and end strings become durations.
 */
package com.tortevio.online.home.state

import app.util.parseDuration
import app.util.toParisLocalDate
import app.util.toParisLocalDateTime
import fr.tortevio.mobileapps.hp.shared.common.store.BookedSlot

/**
 * Express, Invalid and null all become BookedSlotUi.Invalid. For ExpressPartner, if either start
 * or end fails to parse, the whole result is null instead.
 */
fun BookedSlot?.toBookedSlotUi(): BookedSlotUi? =
    when (this) {
        is BookedSlot.Valid          -> BookedSlotUi.Valid(
            date = startHour.toParisLocalDate(),
            startHour = startHour.toParisLocalDateTime(),
            endHour = endHour.toParisLocalDateTime(),
            isSliding = isSliding,
        )

        is BookedSlot.ExpressPartner -> BookedSlotUi.ValidPartner(
            startEta = start.parseDuration() ?: return null,
            endEta = end.parseDuration() ?: return null,
        )

        is BookedSlot.Invalid,
        is BookedSlot.Express,
        null                         -> BookedSlotUi.Invalid
    }
