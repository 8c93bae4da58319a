package com.tortevio.core.json.adapter.date

import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.FIELD
import kotlin.annotation.AnnotationTarget.FUNCTION
import kotlin.annotation.AnnotationTarget.VALUE_PARAMETER
import com.squareup.moshi.JsonQualifier

/**
 * Qualifier for serialization logic based on the format "dd/MM/yyyy HH:mm:ss"
 */
@JsonQualifier
@Target(FIELD, FUNCTION, VALUE_PARAMETER)
@Retention(RUNTIME)
annotation class DDMMYYYhhmmssWithSpace
