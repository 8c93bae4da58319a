package com.tortevio.core

import json.JsonQualifier

/**
 * RUNTIME retention lets the JSON library find this qualifier by reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class IsoLocalDateTime
