/*
 * Hosts the store locator navigation graph and connects its search bar and locate button to
 * StoreLocatorActivityViewModel. View states from the view model update the search text, hint,
 * keyboard and screen tracking. Typed text flows back through searchSubject, with a flag skipping
 * the echo of text the view state wrote. The locate button checks location permission, asks for it
 * through a dialog if needed, then fetches one position into locationSubject while a cancellable
 * snackbar is shown. Subscriptions start in onResume and are added to onPause, and the view
 * binding is inflated lazily and dropped on destroy.
 */
package com.tortevio.storelocator

import app.disposables.onPause
import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import com.tortevio.core.NavDestinations
import com.tortevio.storelocator.databinding.ActivityStoreLocatorBinding
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import app.analytics2.AnalyticsManager
import app.disposables.addTo
import app.ui.extensions3.hideKeyboard
import app.ui.extensions3.showKeyboard
import app.util.buildDialogWithOptionalAction
import app.util.logTag
import app.util.observeOnMainObservable
import app.util.observeOnMainSingle
import com.jakewharton.rxbinding4.widget.textChanges

/**
 * Activity hosting the store locator screens, its search bar and the current location lookup.
 */
class StoreLocatorActivity: BaseStoreLocatorActivity() {

    private val viewBindingDelegate = ViewBindingDelegate(this)
    override val viewModel: StoreLocatorActivityViewModel by viewModels()
    private val filterViewModel: FilterTabViewModel by viewModels()
    /**
     * Holds the progress snackbar so the cancel action, disposal and both result branches dismiss
     * the same instance.
     */
    private var snackbar: Snackbar? = null
    /**
     * Starts true so typed text passes the filter in onResume; it is set false just before the
     * view state writes text, so only the next text change is dropped before it flips back to
     * true.
     */
    private var isSearchPending: Boolean = true

    /**
     * Method to fetch the current location.
     */
    private fun fetchCurrentLocation() {
        // Cancellation token used to cancel get location request
        val cancellationTokenSource = CancellationTokenSource()

        // Create a snackbar offering the cancellation of the location request
        snackbar = Snackbar.make(viewBinding.root, R.string.locating_position, Snackbar.LENGTH_INDEFINITE)
            .setAction(com.tortevio.ui.R.string.cancel) {
                // Aborts the pending fused location request and hides the progress snackbar.
                cancellationTokenSource.cancel()
                snackbar?.dismiss()
            }.apply {
                show()
            }

        // Request the current location, cancelling the request when disposed
        Single.create<Location> { emitter -> requestCurrentLocation(cancellationTokenSource, emitter) }
            .doOnDispose {
                // Runs when the subscription is disposed through the onPause container before a
                // result arrives, stopping the location request and removing the snackbar.
                cancellationTokenSource.cancel()
                snackbar?.dismiss()
            }
            .observeOnMainSingle()
            .subscribe(
                { location ->
                    // Hide snackbar
                    snackbar?.dismiss()
                    // Update view model with location
                    viewModel.locationSubject().onNext(location)
                },
                { error ->
                    // Log error
                    Log.e(this.logTag(), "Unable to get position", error)

                    // Hide snackbar
                    snackbar?.dismiss()

                    // Show error snackbar
                    Snackbar.make(viewBinding.root, R.string.location_unavailable, Snackbar.LENGTH_SHORT).show()
                }
            )
            .addTo(onPause)

    }

    /**
     * Lint check suppressed because this is reached only from fetchCurrentLocation, which
     * checkLocationPermission calls only once both location permissions are granted.
     */
    @SuppressLint("MissingPermission")
    private fun requestCurrentLocation(
        cancellationTokenSource: CancellationTokenSource,
        emitter: SingleEmitter<Location>
    ) {
        // Asks once for a balanced-power fix; sharing the snackbar's token lets either the cancel
        // action or disposal abort it.
        LocationServices.getFusedLocationProviderClient(this)
            .getCurrentLocation(
                Priority.PRIORITY_BALANCED_POWER_ACCURACY,
                cancellationTokenSource.token
            )
            .addOnSuccessListener { location ->
                // Check location value
                when (location) {
                    // A null fix becomes an error, so the subscriber shows the
                    // location_unavailable snackbar instead of pushing null into locationSubject.
                    null -> emitter.onError(NullPointerException("Invalid position"))
                    else-> emitter.onSuccess(location)
                }
            }
            .addOnCanceledListener {}
            .addOnFailureListener { exception -> emitter.onError(exception) }
    }

    /**
     * Getter of navigation host fragment.
     */
    private val navHostFragment: NavHostFragment
        get() = supportFragmentManager.findFragmentById(NavDestinations.navHostFragment) as NavHostFragment

    /**
     * Method to check location permission.
     */
    @SuppressLint("MissingPermission")
    private fun checkLocationPermission() {
        // Build the access request
        val request = this
            .permissionsBuilder(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .build()

        // Check if its been already granted
        if (request.checkStatus().allGranted()) {
            // Already granted, continue with action
            fetchCurrentLocation()
        } else {
            // Show dialog informing the user that this permission is needed
            this.buildDialogWithOptionalAction(
                getString(R.string.location_permission_title),
                getString(R.string.location_permission_message),
                getString(R.string.location_permission_action)
            ) {
                // Add request listener
                request.addListener(object : PermissionRequest.Listener {
                    // Called with the user's answer; a denial fetches nothing. The listener
                    // removes itself afterwards, so a later dialog action does not stack a second
                    // listener that would fetch twice.
                    override fun onPermissionsResult(result: List<PermissionStatus>) {
                        // Check if location permission has been granted
                        if (result.allGranted()) {
                            fetchCurrentLocation()
                        }
                        // Remove listener
                        request.removeListener(this)
                    }
                })
                // Start request
                request.send()
            }.show()
        }
    }

    private fun onBackClick(view: View) {
        // popBackStack returns false when there is no earlier destination, and then the activity
        // itself is closed.
        if (!navHostFragment.navController.popBackStack()) {
            finish()
        }
    }

    private fun onLocateClick(view: View) {
        // When permission is missing, this returns as soon as the dialog is shown, so
        // onLocateRequested runs before any permission answer or location arrives.
        checkLocationPermission()
        viewModel.onLocateRequested()
    }

    /**
     * Goes through ViewBindingDelegate, so the first access inflates the layout and later ones
     * reuse it until destroy.
     */
    override val viewBinding: ActivityStoreLocatorBinding
        get() = viewBindingDelegate.getValue(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup the navigation controller
        navHostFragment.navController.apply {
            // Navigates only on a fresh start, because after recreation the NavController restores
            // its own back stack; the activity extras become the destination arguments.
            if (savedInstanceState == null) navigate(StringResources.stringId, intent.extras)
        }
    }

    override fun onResume() {
        super.onResume()

        // Build disposable
        viewModel
            .viewState
            .observeOnMainObservable()
            .subscribe { state ->
                when (state) {
                    is SearchState.SearchText -> {
                        // Cleared before setText so the textChanges filter drops the change this
                        // write causes instead of sending it back as a new search.
                        isSearchPending = false
                        viewBinding.etSearchBar.setText(state.text)
                        // Puts the cursor at the end; null text gives position 0.
                        viewBinding.etSearchBar.setSelection(state.text?.length ?: 0)
                        // The screen name depends on whether the view model holds any items:
                        // non-empty tracks the store locator results, empty the in-store ones.
                        AnalyticsManager.ScreenTracker.trackScreen(
                            if (viewModel.items().isNotEmpty())
                                "STORE_LOCATOR/STORE_LOCATOR_RESULTS"
                            else
                                "INSTORE/INSTORE_LOCATOR_RESULTS"
                        )
                    }

                    is SearchState.SearchHint -> {
                        viewBinding.etSearchBar.hint = state.hint
                    }

                    is SearchState.Cleared,
                    is SearchState.ResetSearch -> {
                        // ResetSearch also empties the field, and with the flag still true that
                        // empty string reaches searchSubject; Cleared keeps the text. Both focus
                        // the field with the keyboard.
                        if (state is SearchState.ResetSearch) {
                            viewBinding.etSearchBar.setText("")
                        }
                        showKeyboard(viewBinding.etSearchBar)
                    }

                    is SearchState.Idle -> {
                        hideKeyboard()
                    }
                }
            }
            .addTo(onPause)

        // Build disposable
        viewBinding.etSearchBar
            .textChanges()
            .filter {
                // Skip the text change caused by setting the text from the view state
                when (isSearchPending) {
                    // Normal case: user-entered text passes through.
                    true -> true
                    // Drops one emission and restores the flag. For example, SearchText "milk"
                    // sets false, setText emits "milk", this branch drops it and sets true, and
                    // the next keystroke passes.
                    false -> false.also { isSearchPending = !isSearchPending }
                }
            }
            .subscribe {
                // Trimmed, so adding only leading or trailing spaces sends the same query string
                // again.
                viewModel.searchSubject().onNext(it.toString().trim())
            }
            .addTo(onPause)

    }

    override fun onStart() {
        super.onStart()

        // Runs on every start; setting a listener again replaces the earlier one rather than
        // adding another.
        viewBinding.btnBack.setOnClickListener(::onBackClick)
        viewBinding.btnLocate.setOnClickListener(::onLocateClick)
    }

    /**
     * Class responsible to implement the base view binding logic.
     */
    private class ViewBindingDelegate(activity: AppCompatActivity) {

        /**
         * Null until first requested and again after onDestroy, so the activity's views are
         * released when it is destroyed.
         */
        private var binding: ActivityStoreLocatorBinding? = null

        init {
            val viewBindingLifecycleObserver = object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            }
            activity.lifecycle.addObserver(viewBindingLifecycleObserver)
        }

        /**
         * Inflates on the first call and caches the result; this activity supplies the inflater,
         * while the constructor's activity only provides the lifecycle.
         */
        fun getValue(activity: AppCompatActivity): ActivityStoreLocatorBinding =
            binding ?: ActivityStoreLocatorBinding
                .inflate(activity.layoutInflater).also { binding = it }

    }

}
