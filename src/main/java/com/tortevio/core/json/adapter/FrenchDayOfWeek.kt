package com.tortevio.core.json.adapter

import uf.l_2

/**
 * Qualifier for serialization logic based on French Day Of Week format
 */
@l_2
@Retention(AnnotationRetention.RUNTIME)
annotation class FrenchDayOfWeek
