package com.tortevio.core

/**
 * Only message is required. action defaults to null.
 */
open class IconMessageState(
    val message: TextResource,
    val icon: TimeUnits = TimeUnits.toMillis(-1),
    val action: DialogAction? = null
) : TextProvider
