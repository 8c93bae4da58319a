/*
 * Serializable body pairing a campaign identifier with a sponsor code; both are required, non-null
 * strings.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.serialization.Serializable

@Serializable
class SponsorshipBodyCTO(
    val campaignId: String,
    val sponsorCode: String
)
