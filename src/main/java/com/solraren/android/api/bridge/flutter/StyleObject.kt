/*
 * Carries a style description (geometry, image, background, alpha, visibility, clipping, corner
 * radius, blur, HTML, shadow and text), all of it optional, as a kotlinx.serialization type.
 */
package com.solraren.android.api.bridge.flutter

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so decoded input may leave out any key and that field stays
 * null.
 */
@Serializable
internal data class StyleObject(
    val x: Double? = null,
    val y: Double? = null,
    val width: Double? = null,
    val height: Double? = null,
    val bmp: String? = null,
    val placeholder: Int? = null,
    val bg: String? = null,
    val alpha: Double? = null,
    val visibility: Boolean? = null,
    val clipChildren: Boolean? = null,
    val cornerRadius: Double? = null,
    val blur: Boolean? = null,
    val html: HtmlObject? = null,
    val shadow: ShadowObject? = null,
    val textInfos: TextInfoObject? = null
)
