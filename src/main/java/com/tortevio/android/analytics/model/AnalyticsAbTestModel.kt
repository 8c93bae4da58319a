package com.tortevio.android.analytics.model

/**
 * One A/B test as sent in the analytics dimensions: its id and the variant the user is in.
 */
data class AnalyticsAbTestModel(
    val test_id: String,
    val designation: String,
)
