/*
 * Shows a prompt to update the app: the data-bound layout's error-message slot gets an image, a
 * title, a message and an action, and the action asks the view model to start the update.
 */
package com.tortevio.android.inappupdate

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import inappupdatebinding.ActivityInAppUpdateBinding
import designsystem.AppDrawables
import app.error4.ErrorMessage
import labels.ActionLabel

class InAppUpdateActivity : BaseInAppUpdateActivity() {

    private val viewModel by viewModels<InAppUpdateActivityViewModel>()
    private lateinit var viewBinding: ActivityInAppUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, InAppUpdateLayoutIds.layoutInAppUpdate)
        // This is set after the layout is inflated, so the binding already exists; the lambda
        // passes this activity as the Context the update needs.
        viewBinding.errorMessage = ErrorMessage(
            AppDrawables.inAppUpdateImage,
            getString(ActionLabel.inAppUpdateTitle),
            getString(ActionLabel.inAppUpdateMessage),
            {
                viewModel.startUpdate(this)
            })
    }
}
