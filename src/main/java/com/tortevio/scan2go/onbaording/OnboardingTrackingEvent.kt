/*
 * Defines onboarding analytics events as a sealed hierarchy. Each member passes fixed page,
 * category and action strings to the base class, and the base class turns them into a TaggingEvent
 * in create().
 */
package com.tortevio.scan2go.onbaording

import app.analytics2.DimensionsBuilder
import tracking.TaggingEvent
import tracking.TaggingEventFactory

sealed class OnboardingTrackingEvent(
    private val pageType: String = "SCANTOGO",
    private val pageSubType: String = "SCANTOGO_ONBOARDING",
    private val category: String,
    private val action: String,
    private val label: String? = null,
    private val value: String? = null,
    private val dimensions: (DimensionsBuilder.() -> Unit)? = null
) : TaggingEventFactory {
    /**
     * Repeats the default page type and subtype. Label, value and dimensions stay null in the
     * event it creates.
     */
    object StartScanEvent : OnboardingTrackingEvent("SCANTOGO", "SCANTOGO_ONBOARDING", "navigation", "start_scan") {

    }


    override fun create(): TaggingEvent = TaggingEvent(pageType,pageSubType,category, action, label, value, dimensions)
}
