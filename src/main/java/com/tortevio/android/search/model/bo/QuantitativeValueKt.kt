@file:JvmName("QuantitativeValueKt")

package com.tortevio.android.search.model.bo

import com.tortevio.android.search.model.dto.QuantitativeValueDTO
import com.tortevio.core.extension.MappingException

/**
 * Throws MappingException when value or unit is null; neither field falls back to a default.
 */
@Throws(MappingException::class)
fun QuantitativeValueDTO.toQuantitativeValue(): QuantitativeValue {
    return this.run {
        QuantitativeValue(
            value = this.value?.toFloat()
                ?: throw MappingException("[QuantitativeValueDTO] value can't be null"),
            unit = this.unit
                ?: throw MappingException("[QuantitativeValueDTO] unit can't be null")
        )
    }
}
