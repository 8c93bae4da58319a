package fr.tortevio.mobileapps.hp.shared.v2

import kotlinx.serialization.Serializable

/**
 * Legal term.
 *
 * @property id: Api id of the term.
 * @property title: The title of the term.
 * @property actionValue: The target of the action.
 * @property action: The nature of the action.
 */
@Serializable
data class LegalTermV2(val id: String?, val title: String, val actionValue: String?, val action: ActionV2)
