package com.tortevio.core.repositories.consent.data

/**
 * Class representing user's consent status
 *
 * Can be either [UNKNOWN], [GIVEN], or [NOT_GIVEN]
 */
enum class ConsentStatus(val raw: Int) {
    /**
     * User has explicitly given his consent
     */
    GIVEN(1),

    /**
     * User has explicitly opted out
     */
    NOT_GIVEN(0),

    /**
     * User status is unknown
     */
    UNKNOWN(-1)
}
