/*
 * Wraps the list of formats an image comes in; the list itself may be null.
 */
package com.tortevio.android.search.model.bo

class FeatureImage(
    val formats: List<FeatureFormat>?
)
