package com.tortevio.core.json.adapter

import com.squareup.moshi.JsonQualifier

/**
 * Qualifier for serialization logic based on French Day Of Week format
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FrenchDayOfWeek
