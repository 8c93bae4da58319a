/*
 * A Moshi JSON qualifier; runtime retention lets Moshi see it by reflection when it picks
 * adapters.
 */
package com.tortevio.core

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class IsoLocalDateTime
