package com.tortevio.android.slot.model

import java.time.Duration

/** The range of an express delivery's duration, as the journey sends it (ISO-8601 durations). */
data class DurationInterval(
    val begin: Duration?,
    val end: Duration?,
)
