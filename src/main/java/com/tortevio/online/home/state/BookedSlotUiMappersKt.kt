package com.tortevio.online.home.state

import app.util.parseDuration
import app.util.toParisLocalDate
import app.util.toParisLocalDateTime
import fr.tortevio.mobileapps.hp.shared.common.store.BookedSlot

/**
 * Express and null map to Invalid, but an unparseable partner start or end returns null instead.
 */
fun BookedSlot?.toBookedSlotUi(): BookedSlotUi? =
    when (this) {
        is BookedSlot.Valid          -> BookedSlotUi.Valid(
            date = startHour.toParisLocalDate(),
            startTime = startHour.toParisLocalDateTime(),
            endTime = endHour.toParisLocalDateTime(),
            isSliding = isSliding,
        )

        is BookedSlot.ExpressPartner -> BookedSlotUi.ValidPartner(
            start = parseDuration(start) ?: return null,
            end = parseDuration(end) ?: return null,
        )

        is BookedSlot.Express,
        null                         -> BookedSlotUi.Invalid
    }
