/*
 * Shows a store locator that can show a list, a map or both, and ends with a store or offering
 * being chosen. The launch extras become a SearchParams passed to the Koin view model, and the
 * view model's LiveData streams then drive the autocomplete, last-search and store lists, the map
 * markers and the finishing events. Every list click, and every info-window click on the map, goes
 * through handleItemClick, which either asks the view model to select something or opens a dialog
 * or the address screen. The storeMarkers map is shared by showStoreMarkers, getInfoWindow and
 * onMarkerClicked, keyed by each marker's title. Most successful outcomes call
 * setResult(RESULT_OK) and then finish().
 */
package com.tortevio.storelocator.ui

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortevio.browsertabs.BrowserTabsLauncher
import com.tortevio.core.extension.dpToPx
import com.tortevio.core.navigation.data.StoreLocatorMode
import com.tortevio.core.navigation.data.StoreLocatorOpenFrom
import com.tortevio.core.repositories.geocode.data.AutoCompleteCity
import com.tortevio.core.repositories.journey.data.Journey
import com.tortevio.core.repositories.journey.data.Location
import com.tortevio.storelocator.R
import com.tortevio.storelocator.analytics.StoreAnalyticsEvents
import com.tortevio.storelocator.analytics.StoreAnalyticsLabels
import com.tortevio.storelocator.databinding.ActivityStoreLocatorBinding
import com.tortevio.storelocator.databinding.InfoWindowBinding
import com.tortevio.storelocator.extensions.getCurrentLocation
import com.tortevio.storelocator.extensions.isLocationEnabled
import com.tortevio.storelocator.extensions.requestLocationSettings
import com.tortevio.storelocator.ui.adapter.StoreAdapter
import com.tortevio.storelocator.ui.item.AddressItem
import com.tortevio.storelocator.ui.item.LocateItem
import com.tortevio.storelocator.ui.item.StoreItem
import com.tortevio.ui.base.BaseActivity
import com.tortevio.ui.base.ListItem
import com.tortevio.ui.base.error.ErrorDetail
import com.tortevio.ui.bindings.setItemMargin
import com.tortevio.ui.bindings.setVisibleOrGone
import com.tortevio.ui.deeplink.DeepLinkRequest
import com.tortevio.ui.extensions.debounceText
import com.tortevio.ui.extensions.hideKeyboard
import com.tortevio.ui.extensions.markerColor
import com.tortevio.ui.extensions.observeEvents
import com.tortevio.ui.extensions.observeState
import com.tortevio.ui.extensions.openDeepLink
import com.tortevio.ui.extensions.setupEditText
import com.tortevio.ui.extensions.showActionDialog
import com.tortevio.ui.extensions.showKeyboard
import com.tortevio.ui.extensions.showLocationDialog
import com.tortevio.ui.extensions.showRedirectDialog
import com.tortevio.ui.recyclerview.disableChangeAnimation
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Registers itself as the map-ready callback and, once markers are drawn, as the map's info-window
 * adapter.
 */
class StoreLocatorActivity : BaseActivity<ActivityStoreLocatorBinding, StoreLocatorViewModel>(R.layout.activity_store_locator),
    OnMapReadyCallback, GoogleMap.InfoWindowAdapter {
    /**
     * Handed to the view model through parametersOf, so the view model gets the mode, the product
     * and the two flags already resolved from the launch extras.
     */
    inner class SearchParams(
        val mode: StoreLocatorMode,
        val productId: String?,
        val storeOffer: Boolean,
        val availableProduct: Boolean
    )

    /**
     * StoreLocatorMode.valueOf throws IllegalArgumentException for a string that matches no
     * constant. A missing extra falls back to GROCERY.
     */
    private val storeMode: StoreLocatorMode by lazy { intent?.extras?.getString("isStoreMode")?.let { StoreLocatorMode.valueOf(it) } ?: StoreLocatorMode.GROCERY }

    /**
     * Only a String extra is accepted; a missing extra or one of another type falls back to the
     * HOME name, which later comparisons match case-sensitively.
     */
    private val openFrom: String by lazy {
        val openFromExtra = intent?.extras?.get("OPEN_FROM")
        if (openFromExtra is String) openFromExtra else StoreLocatorOpenFrom.HOME.name
    }

    private val productId: String? by lazy {
        val productIdExtra = intent?.extras?.get("productId")
        if (productIdExtra is String) productIdExtra else null
    }

    /**
     * Kept as a String and turned into a boolean when the view model is built; String.toBoolean is
     * true only for "true" in any letter case.
     */
    private val storeOfferFlag: String? by lazy {
        val storeOfferFlagExtra = intent?.extras?.get("isStoreOffer")

        if (storeOfferFlagExtra is String) storeOfferFlagExtra else null
    }

    private val availableProductFlag: String? by lazy {
        val availableProductExtra = intent?.extras?.get("isAvailableProduct")

        if (availableProductExtra is String) availableProductExtra else null
    }

    /**
     * Created lazily on first access, which is the binding assignment in setupView, so every lazy
     * extra above is resolved at that point; a null flag becomes false.
     */
    private val storeViewModel: StoreLocatorViewModel by viewModel<StoreLocatorViewModel> {
        parametersOf(
            SearchParams(storeMode, productId, storeOfferFlag?.toBoolean() ?: false, availableProductFlag?.toBoolean() ?: false)
        )
    }
    private val browserTabs: BrowserTabsLauncher by inject()

    /**
     * Assigned in setupMap; it is read only there, after that assignment.
     */
    private lateinit var mapFragment: SupportMapFragment
    /**
     * Stays null until onMapReady. Marker drawing and camera moves are skipped while it is null.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Keyed by StoreItem.markerId, which is also set as the marker title, so marker callbacks can
     * find their store by title.
     */
    private var storeMarkers = HashMap<String, StoreItem>()
    /**
     * Mirrors the search bar's focus. The debounced text callback searches only while this is
     * true, so text set in code after the focus is cleared starts no search.
     */
    private var searchFocused: Boolean = false
    /**
     * Holds the latest delayed zoom so that a newer info window can cancel the zoom scheduled by
     * an older one.
     */
    private var pendingInfoWindow: Runnable? = null

    /**
     * Posted 500 ms after last searches appear; onDestroy removes it through the search bar.
     */
    private val resetFocusTask = Runnable { resetSelection() }

    /**
     * Runs the setup steps in order: binding, listeners, the three lists, then the map. The
     * observers below then handle the view model's final outcomes.
     */
    override fun setupView() {
        binding.viewModel = storeViewModel
        setupListeners()
        setupAutocompleteList()
        setupStoresList()
        setupLastSearches()
        setupMap()

        storeViewModel.let { vm ->
            vm.journey.observe(this) { onJourneyChanged(it) }
            // Only an ErrorDetail shows a snackbar with its title, but loading is hidden for any
            // error state, including null.
            vm.error.observeState(this) { state ->
                (state as? ErrorDetail)?.let {
                    Snackbar.make(binding.root, it.title, Snackbar.LENGTH_LONG).show()
                }
                hideLoading()
            }
            // Fires once per selected point of service. The screen finishes with RESULT_OK whether
            // or not a deep link was opened.
            vm.storeSelected.observeEvents(this) { pointOfService ->
                hideLoading()

                analyticsTracker().trackEvent(
                    analyticsScreen = "STORE_LOCATOR",
                    analyticsAction = "STORE_LOCATOR_ADDRESS_SELECTION",
                    analyticsSegment = "navigation_instore",
                    analyticsPage = "store_locator",
                    analyticsContexts = StoreAnalyticsLabels.storeSelectedLabel(pointOfService.id)
                )
                val storeId = pointOfService.id
                val storeName = pointOfService.name
                // The store-mode deep link opens only when the screen came from HOME (exact,
                // case-sensitive match) and both the id and the name are non-null.
                if (storeId != null && storeName != null && openFromValue().equals(StoreLocatorOpenFrom.HOME.name, ignoreCase = false)) this.openDeepLink(
                    DeepLinkRequest(
                        deepLinkUri = "openstoreMode", params = mapOf("STORE_ID" to storeId, "STORE_NAME" to storeName)
                    ).build()
                )
                setResult(Activity.RESULT_OK)
                finish()
            }
            // An external URL opens in a browser tab and then ends this screen with RESULT_OK,
            // like a store selection.
            vm.externalUrl.observeEvents(this) {
                browserTabs.openUrl(this, it)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * The view model loads with the origin name, which is HOME when no String extra was given.
     */
    override fun loadData() {
        storeViewModel.load(openFromValue())
    }

    /**
     * Returning null here leaves the whole window to getInfoWindow. When that also returns null,
     * the Maps SDK falls back to its default info window.
     */
    override fun getInfoContents(marker: Marker): Nothing? = null


    /**
     * Builds a custom window only for markers found in storeMarkers. It also schedules a zoom onto
     * that store 100 ms later, cancelling any zoom still pending from an earlier window.
     */
    override fun getInfoWindow(marker: Marker): View? {
        // The title is turned into a string before the lookup; markers not drawn by
        // showStoreMarkers are not found and get the default window.
        if (!storeMarkers.containsKey(marker?.title.toString())) return null

        val storeItem = storeMarkers[marker?.title.toString()]
        val infoWindow = InfoWindowBinding.inflate(layoutInflater, null, false)
        // Cancel any previous pending task
        pendingInfoWindow?.let { removeCallbacks(it) }

        val zoomTask = Runnable {
            zoomOnStore(storeItem)
        }
        pendingInfoWindow = zoomTask

        postDelayed(zoomTask, 100L)
        infoWindow.item = storeItem
        // The Maps SDK draws the returned view into an image right away, so the bindings must be
        // executed now rather than on the next frame.
        infoWindow.executePendingBindings()
        return infoWindow.root
    }


    /**
     * Hides the map toolbar and routes info-window taps (not marker taps) to onMarkerClicked.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        googleMap?.uiSettings?.setMapToolbarEnabled(false)
        googleMap?.setOnInfoWindowClickListener {
            onMarkerClicked(it)
        }
    }

    /**
     * Handles the two screens this activity starts for a result; any other request or result code
     * is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_ADDRESS -> when (resultCode) {
                // The address screen completed a selection, so this screen passes RESULT_OK upward
                // and closes too.
                Activity.RESULT_OK -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                // Custom result code 2, distinct from RESULT_OK (-1) and RESULT_CANCELED (0), asks
                // for the store data to be reloaded.
                RESULT_CODE_REFRESH -> {
                    storeViewModel.refresh()
                }
            }
            // Back from the location settings screen: location is checked again, and a location
            // request is made only if it is now enabled.
            REQUEST_CODE_LOCATION -> {
                val isPermissionGrantedEnabled = isLocationEnabled(this@StoreLocatorActivity)
                if (isPermissionGrantedEnabled) {
                    requestCurrentLocation()
                }
            }
        }
    }

    /**
     * While the map is shown, back hides it instead of leaving. postValue applies the change on a
     * later main-thread pass, not right away.
     */
    override fun onBackPressed() {
        if (storeViewModel.showMap.value == true) storeViewModel.showMap.postValue(false)
        else super.onBackPressed()
    }

    override fun onDestroy() {
        binding.etSearchBar.removeCallbacks(resetFocusTask)
        super.onDestroy()
    }

    /**
     * Closes the soft keyboard whenever the screen goes to the background.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    private fun setupListeners() {
        with(binding) {
            btnBack.setOnClickListener {
                onBackPressed()
            }

            // Looks up the device location and tracks a geolocation event; the lookup itself runs
            // asynchronously in requestCurrentLocation.
            fabGeoloc.setOnClickListener {
                requestCurrentLocation()

                analyticsTracker().trackEvent(
                    analyticsScreen = "STORE_LOCATOR",
                    analyticsAction = "STORE_LOCATOR_ADDRESS_SELECTION",
                    analyticsSegment = "navigation",
                    analyticsPage = "store_locator",
                    analyticsContexts = "geolocation"
                )
            }

            etSearchBar.apply {
                // Keeps searchFocused in step with focus; on focus loss it also clears focus and
                // closes the soft keyboard for that view's window.
                onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                    searchFocused = hasFocus
                    if (!hasFocus) {
                        v.clearFocus()
                        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, 0)
                    }
                }
                setupEditText()
            }

            // Fires 300 ms after typing settles. The query sent is trimmed, while the store-mode
            // analytics label gets the untrimmed text.
            binding.etSearchBar.debounceText(300L) {
                if (searchFocused) {
                    analyticsTracker().trackScreen(
                        analyticsScreen = "STORE_LOCATOR",
                        analyticsAction = "STORE_LOCATOR_ADDRESS_SELECTION"
                    )
                    // The extra labelled search event is sent only when the screen was opened from
                    // STORE_MODE.
                    if (openFromValue().equals(StoreLocatorOpenFrom.STORE_MODE.name, ignoreCase = false)) {
                        analyticsTracker().trackEvent(
                            analyticsScreen = "STORE_LOCATOR",
                            analyticsAction = "STORE_LOCATOR_ADDRESS_SELECTION",
                            analyticsSegment = "navigation_instore",
                            analyticsPage = "store_locator",
                            analyticsContexts = StoreAnalyticsLabels.searchLabel(etSearchBar.text.toString())
                        )
                    }
                    storeViewModel.search(etSearchBar.text.toString().trim())
                }
            }
        }
    }

    /**
     * Gives focus and the keyboard back to the search bar, unless it already holds focus.
     */
    private fun resetSelection() {
        if (currentFocus != null && currentFocus?.id == binding.etSearchBar.id) return
        binding.etSearchBar.requestFocus()
        binding.etSearchBar.showKeyboard()
    }

    /**
     * Each emission builds a new StoreAdapter over the full item list instead of updating the
     * existing one.
     */
    private fun setupAutocompleteList() {
        binding.recyclerAutocomplete.disableChangeAnimation()
        binding.recyclerAutocomplete.layoutManager = LinearLayoutManager(this@StoreLocatorActivity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerAutocomplete.setItemMargin(dpToPx(4F))

        storeViewModel.autocompleteItems.observe(this) { items ->
            with(binding.recyclerAutocomplete) {
                adapter = StoreAdapter(items) {
                    // Only address suggestions are tracked; any clicked item is still passed to
                    // handleItemClick.
                    if (it is AddressItem) {
                        analyticsTracker().trackEvent(
                            analyticsScreen = "STORE_LOCATOR",
                            analyticsAction = "STORE_LOCATOR_ADDRESS_SELECTION",
                            analyticsSegment = when (openFromValue()) {
                                // Origins other than HOME and STORE_MODE get "none" for both the
                                // segment and the context.
                                StoreLocatorOpenFrom.HOME.name -> "navigation"
                                StoreLocatorOpenFrom.STORE_MODE.name -> "navigation_instore"
                                else -> "none"
                            },
                            analyticsPage = "store_locator",
                            analyticsContexts = when (openFromValue()) {
                                // From HOME the label is built from the zip code and city; from
                                // STORE_MODE it is built from the typed query.
                                StoreLocatorOpenFrom.HOME.name -> StoreAnalyticsEvents.autocompleteAddressLabel(it.address.zipCode, it.address.city)
                                StoreLocatorOpenFrom.STORE_MODE.name -> StoreAnalyticsLabels.autocompleteAddressLabel(it.query)
                                else -> "none"
                            }
                        )
                    }
                    handleItemClick(it)
                }

                // Replays the list's layout animation for the freshly set adapter.
                binding.recyclerAutocomplete.scheduleLayoutAnimation()
            }
        }
    }

    /**
     * The geolocation button and the whole map depend on isMapEnabled. When it is false, the map
     * is never requested and no map streams are observed.
     */
    private fun setupMap() {
        mapFragment =
            supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        val geolocAvailability = storeViewModel.isMapEnabled()
        binding.fabGeoloc.setVisibleOrGone(geolocAvailability)
        if (geolocAvailability) {
            mapFragment.getMapAsync(this@StoreLocatorActivity)

            storeViewModel.let { vm ->
                vm.mapStores.observe(this) { storesList -> showStoreMarkers(storesList) }
                // A screen view is tracked each time the map becomes visible, with screen and page
                // names chosen by origin.
                vm.showMap.observe(this) { mapVisible ->
                    if (mapVisible) analyticsTracker().trackScreen(
                        when (openFromValue()) {
                            StoreLocatorOpenFrom.HOME.name -> "STORE_LOCATOR"
                            StoreLocatorOpenFrom.STORE_MODE.name -> "INSTORE"
                            else -> "none"
                        }, when (openFromValue()) {
                        StoreLocatorOpenFrom.HOME.name -> "STORE_LOCATOR_MAP"
                        StoreLocatorOpenFrom.STORE_MODE.name -> "INSTORE_LOCATOR_MAP"
                        else -> "none"
                    }
                    )
                }
            }
        }
    }

    private fun setupLastSearches() {
        binding.rvLastSearches.disableChangeAnimation()
        binding.rvLastSearches.layoutManager = LinearLayoutManager(this@StoreLocatorActivity, LinearLayoutManager.VERTICAL, false)
        binding.rvLastSearches.setItemMargin(dpToPx(4F))

        // An empty list leaves the previous adapter in place. A non-empty list replaces it and,
        // 500 ms later, puts focus back on the search bar.
        storeViewModel.lastSearches.observe(this) { items ->
            if (items.isNotEmpty()) {
                binding.rvLastSearches.adapter = StoreAdapter(items) {
                    when (it) {
                        is AddressItem -> {
                            analyticsTracker().trackEvent(
                                analyticsScreen = "STORE_LOCATOR",
                                analyticsAction = "STORE_LOCATOR_ADDRESS_SELECTION",
                                analyticsSegment = when (openFromValue()) {
                                    StoreLocatorOpenFrom.HOME.name -> "navigation"
                                    StoreLocatorOpenFrom.STORE_MODE.name -> "navigation_instore"
                                    else -> "none"
                                },
                                analyticsPage = "store_locator",
                                analyticsContexts = when (openFromValue()) {
                                    StoreLocatorOpenFrom.HOME.name -> StoreAnalyticsEvents.lastSearchAddressLabel(it.address.zipCode, it.address.city)
                                    StoreLocatorOpenFrom.STORE_MODE.name -> StoreAnalyticsLabels.lastSearchAddressLabel(it.query)
                                    else -> "none"
                                }
                            )
                        }
                        is StoreItem -> {
                            // A store with an offering is tracked by seller id under "navigation";
                            // one without is tracked by store id under "navigation_instore". Both
                            // send the list position as affiliationId.
                            if (it.offering != null) {
                                analyticsTracker().trackEvent(
                                    analyticsScreen = "STORE_LOCATOR",
                                    analyticsAction = "STORE_LOCATOR_ADDRESS_SELECTION",
                                    analyticsSegment = "navigation",
                                    analyticsPage = "store_locator",
                                    analyticsContexts = StoreAnalyticsEvents.lastSearchStoreLabel(it.offering.seller?.id),
                                    affiliationId = it.position.toString()
                                )
                            } else {
                                analyticsTracker().trackEvent(
                                    analyticsScreen = "STORE_LOCATOR",
                                    analyticsAction = "STORE_LOCATOR_ADDRESS_SELECTION",
                                    analyticsSegment = "navigation_instore",
                                    analyticsPage = "store_locator",
                                    analyticsContexts = StoreAnalyticsLabels.lastSearchStoreLabel(it.storeId),
                                    affiliationId = it.position.toString()
                                )
                            }
                        }
                    }

                    handleItemClick(it)
                }

                binding.rvLastSearches.scheduleLayoutAnimation()

                // Runs resetSelection after the list animation has had time to start.
                postDelayed(resetFocusTask, 500L)
            }
        }
    }

    private fun setupStoresList() {
        binding.recyclerStores.disableChangeAnimation()
        binding.recyclerStores.layoutManager = LinearLayoutManager(this@StoreLocatorActivity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerStores.setItemMargin(dpToPx(4F))

        with(storeViewModel) {
            // Every store list emission rebuilds the adapter. Only StoreItem clicks are tracked
            // before the shared click handling.
            stores.observe(this@StoreLocatorActivity) { items ->
                with(binding.recyclerStores) {
                    adapter = StoreAdapter(items) {
                        if (it is StoreItem) {
                            if (it.offering != null) {
                                analyticsTracker().trackEvent(
                                    analyticsScreen = "STORE_LOCATOR",
                                    analyticsAction = "STORE_LOCATOR_ADDRESS_SELECTION",
                                    analyticsSegment = "navigation",
                                    analyticsPage = "store_locator",
                                    analyticsContexts = StoreAnalyticsEvents.storeListLabel(it.offering.seller?.id)
                                )
                            } else {
                                analyticsTracker().trackEvent(
                                    analyticsScreen = "STORE_LOCATOR",
                                    analyticsAction = "STORE_LOCATOR_ADDRESS_SELECTION",
                                    analyticsSegment = "navigation_instore",
                                    analyticsPage = "store_locator",
                                    analyticsContexts = StoreAnalyticsLabels.storeListLabel(it.storeId)
                                )
                            }
                        }
                        handleItemClick(it)
                    }
                }
            }

            // A results screen view is tracked each time the store list becomes visible, named by
            // origin.
            this.storesVisible.observe(this@StoreLocatorActivity) {
                if (it) analyticsTracker().trackScreen(
                    when (openFromValue()) {
                        StoreLocatorOpenFrom.HOME.name -> "STORE_LOCATOR"
                        StoreLocatorOpenFrom.STORE_MODE.name -> "INSTORE"
                        else -> "none"
                    }, when (openFromValue()) {
                    StoreLocatorOpenFrom.HOME.name -> "STORE_LOCATOR_RESULTS"
                    StoreLocatorOpenFrom.STORE_MODE.name -> "INSTORE_LOCATOR_RESULTS"
                    else -> "none"
                }
                )
            }
        }


    }

    /**
     * Moves focus from the search bar to the root view and hides the keyboard before acting. This
     * sets searchFocused to false, so the setText below starts no debounced search. A null item
     * only triggers this focus reset.
     */
    private fun handleItemClick(item: ListItem?) {
        binding.etSearchBar.clearFocus()
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        hideKeyboard()

        when (item) {
            is AddressItem -> item.address.run {
                binding.etSearchBar.setText(shortToString())
                storeViewModel.selectCity(this)
            }
            is LocateItem -> storeViewModel.showMap.postValue(true)
            is StoreItem -> {
                // The branches are checked in order, and the first match wins. Ambiguous or
                // express offerings open the address screen. A context switch in GROCERY mode asks
                // for confirmation, or redirects when hasAvailableInLark is true. Otherwise
                // hasAvailableInLark in GROCERY mode redirects, and any remaining offering is
                // selected directly. A store without an offering goes to selectStore.
                if (item.offering != null) when {
                    item.offering.ambiguous || item.offering.express -> {
                        analyticsTracker().trackEvent(
                            analyticsScreen = "STORE_LOCATOR",
                            analyticsAction = "STORE_LOCATOR_ADDRESS_SELECTION",
                            analyticsSegment = "navigation",
                            analyticsPage = "store_locator",
                            analyticsContexts = StoreAnalyticsEvents.addressSelectionLabel(item.offering.address?.zipCode, item.offering.address?.city)
                        )
                        // Opens the address screen with the app bar as a shared element named
                        // "app_bar_layout"; its result comes back under REQUEST_CODE_ADDRESS.
                        startActivityForResult(
                            Intent(this, StoreLocatorAddressActivity::class.java).apply {
                                putExtra("extra_city", item.offering.address?.city)
                                putExtra("extra_isExpressDelivery", item.offering.express)
                                putExtra("extra_zipCode", item.offering.address?.zipCode)
                                putExtra("extra_location", item.offering.location)
                            }, REQUEST_CODE_ADDRESS, ActivityOptions.makeSceneTransitionAnimation(this, binding.appBarLayout, "app_bar_layout").toBundle()
                        )
                    }
                    storeViewModel.isContextSwitch(item.offering) && storeMode == StoreLocatorMode.GROCERY -> {
                        if (item.offering.hasAvailableInLark()) {
                            showDriveRedirectDialog(item.offering.pointOfService?.storeReference)
                        } else {
                            // Confirmation is asked before switching the current context
                            analyticsTracker().trackScreen(analyticsScreen = "STORE_LOCATOR", analyticsAction = "STORE_LOCATOR_VALIDATION")

                            // The message depends on hasReservedSlot. Confirming shows loading and
                            // selects the offering; dismissing hides loading.
                            val dialog = showActionDialog(this,
                                title = getString(R.string.store_locator_dialog_title),
                                message = getString(if (storeViewModel.hasReservedSlot()) R.string.store_locator_dialog_description_switch_reserve else R.string.store_locator_dialog_description_switch_context),
                                action = getString(R.string.confirm),
                                clicked = { showLoading(); storeViewModel.selectOffering(item.offering) }, dismiss = { hideLoading() }
                            )

                            dialog.show()
                        }
                    }
                    item.offering.hasAvailableInLark() && storeMode == StoreLocatorMode.GROCERY -> {
                        showDriveRedirectDialog(item.offering.pointOfService?.storeReference)
                    }
                    else -> {
                        showLoading()
                        storeViewModel.selectOffering(item.offering)
                    }
                }
                else storeViewModel.selectStore(item.store)
            }
        }
    }

    /**
     * The message is formatted with the owner name from the view model, and confirming sends the
     * same store reference to confirmDriveRedirect.
     */
    private fun showDriveRedirectDialog(storeReference: String?) {
        showRedirectDialog(
            title = getString(R.string.store_locator_choose_drive_owner_title),
            message = getString(R.string.store_locator_choose_drive_owner_message, storeViewModel.getRedirectDriveOwner(storeReference)),
            action = getString(R.string.confirm),
            clicked = {
                storeViewModel.confirmDriveRedirect(storeReference)
            }
        ).show()
    }

    /**
     * Tracks the seller of the new grocery context and checks the launch product if one was given.
     * It then ends the screen with RESULT_OK.
     */
    private fun onJourneyChanged(journey: Journey) {
        hideLoading()
        analyticsTracker().trackEvent(
            analyticsScreen = "STORE_LOCATOR",
            analyticsAction = "STORE_LOCATOR_ADDRESS_SELECTION",
            analyticsSegment = "navigation",
            analyticsPage = "store_locator",
            analyticsContexts = StoreAnalyticsEvents.contextChangedLabel(journey.currentGroceryActiveContext?.context?.seller?.id)
        )
        productId?.let {
            storeViewModel.checkProduct(it)
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The store is looked up by marker title and may be null. A null store is tracked under the
     * store-mode label with a null id, and handleItemClick then only resets focus.
     */
    private fun onMarkerClicked(marker: Marker) {
        val storeItem = storeMarkers[marker.title.toString()]
        if (storeItem?.offering != null) analyticsTracker().trackEvent(
            analyticsScreen = "STORE_LOCATOR",
            analyticsAction = "STORE_LOCATOR_ADDRESS_SELECTION",
            analyticsSegment = "navigation",
            analyticsPage = "store_locator",
            analyticsContexts = StoreAnalyticsEvents.mapStoreLabel(storeItem.offering.seller?.id)
        )
        else analyticsTracker().trackEvent(
            analyticsScreen = "STORE_LOCATOR",
            analyticsAction = "STORE_LOCATOR_ADDRESS_SELECTION",
            analyticsSegment = "navigation_instore",
            analyticsPage = "store_locator",
            analyticsContexts = StoreAnalyticsLabels.mapStoreLabel(storeItem?.storeId)
        )
        handleItemClick(storeItem)
    }

    /**
     * Clears the old markers and the lookup map before drawing. An empty list leaves the map blank
     * and the camera unmoved.
     */
    private fun showStoreMarkers(stores: List<StoreItem>) {
        val map = googleMap ?: return

        map.clear()
        storeMarkers.clear()

        if (stores.isEmpty()) return

        val boundsBuilder = LatLngBounds.Builder()

        // Example: with 20 stores all 20 go into the bounds; with 30 stores only indices 0 to 10
        // do, which is 11 stores, although all 30 markers are drawn.
        stores.forEachIndexed { index, storeItem ->
            googleMap?.addMarker(
                MarkerOptions().position(storeItem.latLng).icon(BitmapDescriptorFactory.fromBitmap(markerColor(storeItem.markerIcon, this@StoreLocatorActivity)))
                    .title(storeItem.markerId)
            )

            // Up to 25 stores, all of them are fitted in the camera bounds
            // Past that, only the stores up to index 10 are
            if (stores.size <= 25 || index <= 10) boundsBuilder.include(storeItem.latLng)

            // The same markerId is the marker title, so getInfoWindow and onMarkerClicked can find
            // this item again.
            storeMarkers[storeItem.markerId] = storeItem
        }

        // Delaying the fit until the map has loaded ensures the map has a size for the bounds
        // update. A later call replaces this callback with one holding the newer bounds.
        googleMap?.setOnMapLoadedCallback {
            fitMarkerBounds(boundsBuilder)
        }
        // Set only after markers exist, so the custom info window is used for store markers from
        // then on.
        googleMap?.setInfoWindowAdapter(this@StoreLocatorActivity)
    }

    private fun zoomOnStore(storeItem: StoreItem?) {
        // Centres the store at zoom level 15; this runs 100 ms after its info window is built.
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(storeItem?.latLng, 15F))
    }

    private fun fitMarkerBounds(bounds: LatLngBounds.Builder) {
        // The bounds are built when the fit runs, with 125 pixels of padding around them.
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 125))
    }

    /**
     * Runs on the main thread within the activity's lifecycle scope. A null location does nothing,
     * and a found one is sent as a city carrying only coordinates.
     */
    private fun requestCurrentLocation() {
        lifecycleScope.launch(Dispatchers.Main) {
            val isPermissionGrantedEnabled = isLocationEnabled(this@StoreLocatorActivity)

            if (isPermissionGrantedEnabled) getCurrentLocation(this@StoreLocatorActivity)?.let {
                storeViewModel.selectCity(
                    AutoCompleteCity(
                        location = Location(longitude = it.longitude, latitude = it.latitude)
                    )
                )
            }
            else {
                // Offers to open the location settings. Returning from them lands in
                // onActivityResult under REQUEST_CODE_LOCATION, which checks again and retries.
                showLocationDialog(this@StoreLocatorActivity, title = getString(R.string.enable_location_title), message = getString(R.string.enable_location_message),
                    action = getString(R.string.enable_location_action), clicked = {
                        requestLocationSettings(this@StoreLocatorActivity, REQUEST_CODE_LOCATION)
                    }
                ).show()
            }
        }
    }

    private fun openFromValue() = openFrom

    companion object {
        /**
         * These two request codes tell the address screen's result apart from the location
         * settings' result in onActivityResult.
         */
        private const val REQUEST_CODE_ADDRESS = 1001
        private const val REQUEST_CODE_LOCATION = 1002
        /**
         * The result code the address screen uses to ask this screen to refresh its data.
         */
        private const val RESULT_CODE_REFRESH = 2
    }
}
