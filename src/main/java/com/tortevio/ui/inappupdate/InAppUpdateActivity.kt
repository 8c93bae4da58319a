/*
 * Shows an error screen for an in-app update. On creation it binds the layout, clips its container
 * to the outline provider and sets an error state whose retry action asks the injected view model
 * to start the update again from this activity.
 */
package com.tortevio.ui.inappupdate

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.tortevio.ui.R
import com.tortevio.ui.base.error.ErrorState
import com.tortevio.ui.databinding.InAppUpdateBinding
import com.tortevio.ui.outline.OutlineClipProvider
import org.koin.android.ext.android.inject

class InAppUpdateActivity : Activity() {

    private val viewModel: InAppUpdateViewModel by inject()
    private lateinit var viewBinding: InAppUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView<InAppUpdateBinding>(this, R.layout.activity_in_app_update)
        viewBinding.container.outlineProvider = OutlineClipProvider()

        viewBinding.error = ErrorState(
            R.drawable.ic_error,
            getString(R.string.in_app_update_error_title),
            getString(R.string.in_app_update_error_message),
            { viewModel.startUpdate(this) }
        )
    }
}
