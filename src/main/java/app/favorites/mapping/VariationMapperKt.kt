/*
 * Flattens the ids of every colour and size variation into one list, dropping repeats and keeping
 * the first-seen order.
 */
package app.favorites.mapping

import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpVariation

fun List<AppPlpVariation>.allIds(): List<String> =
    flatMap {
        when (it) {
            is AppPlpVariation.Color -> it.ids
            is AppPlpVariation.Size -> it.ids
        }
    }.distinct()
