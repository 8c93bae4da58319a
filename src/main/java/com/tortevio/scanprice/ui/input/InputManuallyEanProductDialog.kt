package com.tortevio.scanprice.ui.input

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.tortevio.core.BaseBottomSheetFragment
import com.tortevio.scanprice.databinding.DialogInputManuallyEanProductBinding

/**
 * The price check's typed barcode: hands the EAN of its field back to the scan screen, which
 * looks it up as a scanned one.
 */
class InputManuallyEanProductDialog : BaseBottomSheetFragment() {

    override val viewModel by viewModels<InputManuallyEanProductViewModel>()

    override val viewBinding by lazy { DialogInputManuallyEanProductBinding.inflate(layoutInflater) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.searchButton.setOnClickListener {
            setFragmentResult("RESULT_KEY", bundleOf("RESULT_PRODUCT_NAME_KEY" to viewBinding.editCode.text.toString()))
            dismiss()
        }
    }
}
