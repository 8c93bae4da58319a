/*
 * Pairs an integer icon with a text title, in two variants whose type alone marks availability.
 */
package com.tortevio.storelocator.model

import com.tortevio.core.TextResource

sealed class SubtitleUi(open val icon: Int, open val title: TextResource) {
    data class Available(override val icon: Int, override val title: TextResource) : SubtitleUi(icon, title)
    data class Unavailable(override val icon: Int, override val title: TextResource) : SubtitleUi(icon, title)
}
