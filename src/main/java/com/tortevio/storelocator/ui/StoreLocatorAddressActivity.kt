/*
 * Lets the user choose an address for the store locator, either by typing a search or by using the
 * device's current location. Typed text is debounced and passed to StoreLocatorViewModel, and each
 * suggestions list it publishes rebuilds the results list. Tapping a suggestion shows progress and
 * asks the view model to select that address. The activity finishes with RESULT_OK when the view
 * model reports the journey saved, with result code 2 from the confirm button, or without setting
 * a result when a true finished event arrives.
 */
package com.tortevio.storelocator.ui

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortevio.core.analytics.track
import com.tortevio.core.repositories.journey.data.Location
import com.tortevio.storelocator.StoreLocatorAnimations
import com.tortevio.storelocator.StoreLocatorLayouts
import com.tortevio.storelocator.analytics.StoreAnalyticsEvents
import com.tortevio.storelocator.databinding.StoreLocatorBinding
import com.tortevio.storelocator.extensions.awaitLocation
import com.tortevio.storelocator.ui.adapter.AddressSuggestionAdapter
import com.tortevio.ui.base.BaseActivity
import com.tortevio.ui.base.error.DialogErrorState
import com.tortevio.ui.bindings.RecyclerViewBindings
import com.tortevio.ui.extensions.createErrorDialog
import com.tortevio.ui.extensions.debounceTextChanges
import app.ui.extensions3.hideKeyboard
import app.ui.extensions3.observeEvents
import com.tortevio.ui.extensions.setupSearchInput
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class StoreLocatorAddressActivity : BaseActivity<StoreLocatorBinding, StoreLocatorViewModel>(
    StoreLocatorLayouts.addressActivity
) {

    /**
     * The view model receives the intent extras as its construction parameters.
     */
    private val viewModel: StoreLocatorViewModel by viewModel {
        parametersOf(intent.extras)
    }

    override fun initViews() {
        viewBinding.viewModel = viewModel
        setupListeners()
        setupRecyclerView()
        setupConfirmButton()
        viewModel.journeySaved.observe(this) {
            hideProgress()
            setResult(Activity.RESULT_OK)
            finishAfterTransition()
        }
        // Progress is hidden for every error, but only DialogErrorState values produce a dialog.
        // Other error types are silently dropped.
        viewModel.errors.observeEvents(this) {
            hideProgress()
            when (it) {
                is DialogErrorState -> {
                    createErrorDialog(
                        context = this,
                        title = it.title,
                        message = it.message,
                        positiveAction = it.positiveButton,
                        negativeAction = it.negativeButton
                    ).show()
                }
            }
        }
        viewModel.finished.observeEvents(this) {
            if (it) {
                finishAfterTransition()
            }
        }
    }

    private fun setupRecyclerView() {
        viewBinding.recyclerAutocomplete.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        RecyclerViewBindings.bindLayoutAnimation(viewBinding.recyclerAutocomplete, StoreLocatorAnimations.layoutAnimation)
        viewModel.suggestions.observe(this) {
            // A new adapter is built for every emitted list. The progress shown on a tap stays up
            // until the journeySaved or errors observer hides it.
            viewBinding.recyclerAutocomplete.adapter = AddressSuggestionAdapter(it) { suggestion ->
                hideKeyboard()
                showProgress()
                viewModel.selectAddress(suggestion.data)
            }
            // The adapter is replaced before this call, so the layout animation replays on each
            // new list.
            viewBinding.recyclerAutocomplete.scheduleLayoutAnimation()
        }
    }

    private fun setupListeners() {
        viewBinding.backButton.setOnClickListener {
            hideKeyboard()
            onBackPressed()
        }
        viewBinding.locationButton.setOnClickListener {
            startLocation()
            analytics().track(
                category = "STORE_LOCATOR",
                action = "STORE_LOCATOR_ADDRESS_SELECTION",
                type = "navigation",
                context = "store_locator",
                event = "geolocation"
            )
        }
        viewBinding.addressInput.setupSearchInput()
        // The view model is only updated after 300 ms without typing. The text is trimmed, so
        // input made only of spaces reaches updateSearch as an empty string.
        viewBinding.addressInput.debounceTextChanges(300L) {
            viewModel.updateSearch(viewBinding.addressInput.text.toString().trim())
        }
        viewModel.addressText.observe(this) {
            // This reads the current value of addressText rather than the emitted argument, and
            // writes it into the search field.
            viewBinding.addressInput.setText(viewModel.addressText.value)
        }
    }

    private fun setupConfirmButton() {
        viewBinding.confirmButton.setOnClickListener {
            analytics().track(
                category = "STORE_LOCATOR",
                action =  "STORE_LOCATOR_ADDRESS_SELECTION",
                type = "navigation",
                context = "store_locator",
                event = StoreAnalyticsEvents.SelectionEventFactory.selectionEvent(
                    viewModel.selectedLatitude, viewModel.selectedLongitude, viewBinding.addressInput.text.toString()
                )
            )
            hideKeyboard()
            // Result code 2 differs from RESULT_OK (-1), which is used when a journey is saved, so
            // the caller receives a different code for this exit.
            setResult(2)
            finishAfterTransition()
        }
    }

    private fun startLocation() {
        // The coroutine runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before a location arrives. A null location leaves the view model unchanged.
        lifecycleScope.launch {
            val location = awaitLocation()
            location?.let {
                viewModel.setLocation(Location(longitude = location.longitude, latitude = location.latitude))
            }
        }
    }


    companion object {
    }
}
