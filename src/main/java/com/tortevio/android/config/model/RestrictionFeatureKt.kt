@file:JvmName("RestrictionFeatureKt")

package com.tortevio.android.config.model

import app.storage2.KeyValueStore

/**
 * Retrieve the first restricted feature matching [appearance] and [feature] that was not already shown.
 * @return That restricted feature if it meets the conditions for [values] and [isMandatory], null otherwise.
 */
fun List<RestrictionFeature>.getRestrictedFeature(
    sharedPreferences: KeyValueStore,
    appearance: AppearanceAction,
    feature: Feature,
    values: List<String>,
    isMandatory: Boolean = false,
): RestrictionFeature? {
    // Only the first unshown match is checked; if its conditions fail, null is returned without
    // trying later entries.
    val tmpRestricted = firstOrNull { it.appearance == appearance && it.hasFeature(feature) && !it.isAlreadyShowed(sharedPreferences)}
    return tmpRestricted?.takeIf { it.checkCondition(values, isMandatory) }
}
