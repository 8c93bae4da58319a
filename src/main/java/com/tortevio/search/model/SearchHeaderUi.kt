/*
 * A header row in the search results whose title is a string resource id.
 */
package com.tortevio.search.model

import androidx.annotation.StringRes

data class SearchHeaderUi(@StringRes val title: Int) : SearchUi()
