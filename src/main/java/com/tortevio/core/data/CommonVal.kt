/*
 * Shared constants: the UTF-8 encoding name, the plain-text MIME type, category identifiers and a
 * default image size.
 */
package com.tortevio.core.data

const val ENCODING_UTF_8 = "UTF-8"
const val MIME_TYPE_TEXT_PLAIN = "text/plain"
const val MASTER_CATEGORY_ID = "B2CD_MAIN_FOOD_SALES"
const val CATEGORY_ROOT = "B2CD_ROOT"

const val SIZE_IMAGE_DEFAULT = 165
