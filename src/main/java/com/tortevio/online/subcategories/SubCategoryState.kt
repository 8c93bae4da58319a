/*
 * Models the sub-category screen as loading with a loader type, an error with its text provider,
 * or success with UI state.
 */
package com.tortevio.online.subcategories

import com.tortevio.core.LoaderType
import com.tortevio.core.TextProvider
import app.home.mapping.SubCategoryStateUi

sealed class SubCategoryState
{
	data class Loading(private val type: LoaderType) : SubCategoryState()
	data class Error(val strategy: TextProvider) : SubCategoryState()
	data class Success(val value: SubCategoryStateUi) : SubCategoryState()
}
