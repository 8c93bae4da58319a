package com.tortevio.android.search.model.dto

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * @property type The [DimensionType] type.
 * @property unit The dimension unit code.
 * @property value The dimension value.
 */
data class DimensionDTO(
    val type: DimensionType?,
    val unit: String?,
    val value: Double?
) {
    /**
     * Null when value is null. For price 5f and value 3.0: 1.666… becomes "1.67". The separator
     * follows the default locale.
     */
    fun getPriceQuantity(price: Float) =
        value?.let {
            val df = DecimalFormat("0.00")
            df.roundingMode = RoundingMode.HALF_UP
            df.format(price / value.toDouble()).toString()
        }

    /**
     * Any unit code missing from the map, or a null unit, gives null.
     */
    fun getUnitLabel() = mapOf(
        "P1" to "%",
        "GRM" to "g",
        "KGM" to "kg",
        "LTR" to "l",
        "MTR" to "m",
        "28" to "kg/m²",
        "C62" to "pce"
    )[unit]

}
