/*
 * Maps payload legal terms to display models, resolving each deeplink into an action.
 */
package app.home.store

import app.deeplink.mapping.toHpDeeplinkResult
import fr.tortevio.mobileapps.hp.shared.v3.LegalTermV3

fun LegalTermV3.toLegalTermUi(): LegalTermUi = LegalTermUi(
    title = this.title,
    action = deeplink.toHpDeeplinkResult(),
)

fun List<LegalTermV3>?.toLegalTermUis(): List<LegalTermUi> {
    // A null list gives an empty list, so callers never get null.
    return this?.map { it.toLegalTermUi() } ?: emptyList()
}
