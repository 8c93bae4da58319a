/*
 * Implements Searchable as a plain holder whose values are all set in the constructor; link and
 * keywords may be null.
 */
package com.tortevio.android.search.model.bo

import com.tortevio.android.search.model.dto.SearchType

class InvalidSearchable(
        override val id: String,
        override val type: SearchType,
        override val link: String?,
        override val name: String,
        override val keywords: String?
):Searchable
