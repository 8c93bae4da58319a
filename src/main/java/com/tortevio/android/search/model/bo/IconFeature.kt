/*
 * Holds a label paired with a URL as immutable values, with no validation.
 */
package com.tortevio.android.search.model.bo

class IconFeature(
        val label: String,
        val url: String)
