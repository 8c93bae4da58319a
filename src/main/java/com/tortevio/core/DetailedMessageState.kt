/*
 * Holds an icon resource, a main message, an optional sub-message and up to two optional actions.
 */
package com.tortevio.core

open class DetailedMessageState(
    val icon: Int,
    val message: TextResource,
    val subMessage: TextResource? = null,
    val firstAction: DialogAction? = null,
    val secondAction: DialogAction? = null
) : TextProvider
