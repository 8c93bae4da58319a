/*
 * Reads the sort dialog arguments from a SavedStateHandle under the PARAMETER key, and throws
 * IllegalArgumentException when they are absent.
 */
package com.tortevio.sort

import androidx.lifecycle.SavedStateHandle
import com.tortevio.core.route.dialog.SortBottomSheetDialogArgs

internal class ArgsLoader(
    private val savedStateHandle: SavedStateHandle,
) : () -> SortBottomSheetDialogArgs {
    override fun invoke(): SortBottomSheetDialogArgs {
        return savedStateHandle.get<SortBottomSheetDialogArgs>("PARAMETER")
            ?: throw IllegalArgumentException("SortBottomSheetDialogArgs is mandatory")
    }
}
