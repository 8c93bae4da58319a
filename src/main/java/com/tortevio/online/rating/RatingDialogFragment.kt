/*
 * On each resume it subscribes to the view model's viewState on the main thread, and the
 * subscription is added to onPause. ShowDialogEvent fills the dialog. Each of the three buttons
 * passes its RatingButtonType to handleNavigation(), which in turn drives the next event.
 * NavigateEvent hands its target on and then closes the dialog.
 */
package com.tortevio.online.rating

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.disposables.addTo
import app.disposables.onPause
import app.util.observeOnMainObservable
import com.tortevio.deeplink.repository.model.DeepLinkViewModel
import rating.databinding.RatingDialogFragmentBinding
import rating.hilt.HiltRatingDialogFragmentBase

/**
 * The rating dialog: shows the current step's texts and buttons, hands each button to the view
 * model, and sends the deep links it asks for to the activity.
 */
class RatingDialogFragment : HiltRatingDialogFragmentBase() {

    override val viewBinding: RatingDialogFragmentBinding by lazy {
        RatingDialogFragmentBinding.inflate(layoutInflater)
    }

    override val viewModel: RatingDialogViewModel by viewModels()

    /**
     * Scoped to the activity, so the dispatched target reaches a view model that outlives this
     * dialog.
     */
    private val deepLinkViewModel: DeepLinkViewModel by activityViewModels()

    override fun onResume() {
        super.onResume()
        viewModel.viewState
            .observeOnMainObservable()
            .subscribe { event ->
                when (event) {
                    is RatingEvent.ShowDialogEvent -> show(event.data)
                    is RatingEvent.NavigateEvent -> {
                        // Dispatched before dismiss(), while the fragment is still attached to its
                        // activity.
                        deepLinkViewModel.dispatchResult(event.target)
                        dismiss()
                    }
                    RatingEvent.DismissEvent -> dismiss()
                }
            }
            .addTo(onPause)
    }

    private fun show(data: RatingDialogParameters) = with(viewBinding) {
        // A null image leaves the icon as it already was.
        data.image?.let { startIcon.setImageResource(it) }
        setFirstText(data.primaryText)
        setSecondText(data.secondaryText)
        primaryButton.text = data.primaryButtonText.text
        setPrimaryClickListener { viewModel.handleNavigation(data.primaryButtonText.type) }
        secondaryButton.text = data.secondaryButtonText.text
        setSecondaryClickListener { viewModel.handleNavigation(data.secondaryButtonText.type) }
        fab.contentDescription = data.neutralText.text
        setFabClickListener { viewModel.handleNavigation(data.neutralText.type) }
        // Applies the binding changes now rather than on the next frame.
        executePendingBindings()
    }
}
