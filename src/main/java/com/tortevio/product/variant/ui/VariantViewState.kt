/*
 * Screen states the variant dialog renders: loading, an error carrying its message strategy, or
 * success with the title, size-guide visibility and variant rows.
 */
package com.tortevio.product.variant.ui

import androidx.annotation.StringRes
import com.tortevio.core.TextProvider
import com.tortevio.product.variant.data.VariantValueUi

sealed class VariantViewState {
    object LoadingState : VariantViewState()
    data class Error(val errorStrategy: TextProvider) : VariantViewState()
    data class Success(
        @StringRes val titleRes: Int,
        val showAboutInformationIco: Boolean,
        val variantBindings: List<VariantValueUi>,
    ) : VariantViewState()
}
