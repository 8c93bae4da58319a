/*
 * Holds a message, a display duration and an optional action as a TextProvider.
 */
package com.tortevio.core

open class IconMessageState(
    val message: TextResource,
    val duration: Int = TimeUnits.fromMillis(-1),
    val action: DialogAction? = null
) : TextProvider
