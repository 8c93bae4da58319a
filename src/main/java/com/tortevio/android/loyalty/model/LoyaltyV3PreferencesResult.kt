package com.tortevio.android.loyalty.model

/**
 * Sealed class representing the result of a Loyalty V3 preferences query.
 */
sealed class LoyaltyV3PreferencesResult {
    /**
     * Represents a successful query result.
     *
     * @property data The result of the query.
     */
    data class Result(val data: LoyaltyV3Preferences) : LoyaltyV3PreferencesResult()

    /**
     * Represents a failed query result.
     *
     * @property error The error message.
     */
    data class Exception(val error: String) : LoyaltyV3PreferencesResult()
}
