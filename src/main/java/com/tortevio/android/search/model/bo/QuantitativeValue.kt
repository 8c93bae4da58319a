/*
 * Holds a numeric measurement together with its unit of measure.
 */
package com.tortevio.android.search.model.bo

data class QuantitativeValue(val value: Float, val unit: String)
