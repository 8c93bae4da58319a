/*
 * Shows a store's in-store detail screen, built from one data-binding object and several
 * RecyclerViews. setupViews attaches click handlers and list layouts. onViewCreated observes three
 * LiveData streams and one event stream from the view model and turns them into adapters,
 * navigation or Snackbars. Each navigation first checks that the current destination defines the
 * action, so a tap made while another destination is showing does nothing. The view model is built
 * with the online-mode flag and an auth object scoped to the host navigation graph; both are
 * resolved lazily on first use.
 */
package com.tortevio.store.mode.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortevio.catalog.ui.CatalogDetailArgs
import com.tortevio.catalog.ui.list.CatalogListAdapter
import com.tortevio.core.CoreKeys
import com.tortevio.core.deeplink.buildDeepLink
import com.tortevio.core.extension.dp
import com.tortevio.core.repositories.auth.AuthRepository2
import com.tortevio.core.repositories.session.SessionRepository
import com.tortevio.loyalty.ui.activation.ActivationReason
import com.tortevio.store.mode.StoreModeIds
import com.tortevio.store.mode.StoreModeLayoutIds
import com.tortevio.store.mode.analytics.StoreModeAnalytics
import com.tortevio.store.mode.databinding.StoreModeDetailBinding
import com.tortevio.store.mode.ui.data.StoreModeItem
import com.tortevio.store.mode.ui.delivery.DeliveryAdapter
import com.tortevio.store.mode.ui.fuel.FuelAdapter
import com.tortevio.store.mode.ui.schedule.ScheduleAdapter
import com.tortevio.store.mode.ui.schedule.ServicesAdapter
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.base.error.ErrorDetail
import com.tortevio.ui.bindings.setItemSpacing
import com.tortevio.ui.data.UiState
import com.tortevio.ui.deeplink.DeepLinkRequest
import com.tortevio.ui.extensions.navigateDeepLink
import app.ui.extensions3.observeEvents
import com.tortevio.ui.navigator.NavHostFinder
import com.tortevio.voucher.ui.VoucherEntryPoint
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.koin.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class StoreModeDetailFragment : BaseFragment<StoreModeDetailBinding, StoreModeDetailViewModel>(StoreModeLayoutIds.STORE_MODE_DETAIL) {

    /**
     * Read once from the fragment arguments. Missing arguments, a missing key or a non-Boolean
     * value all give false, and the value is fixed from the first read onward.
     */
    private val isOnlineMode: Boolean by lazy {
        arguments?.get("IS_ONLINE_MODE") as? Boolean ?: false
    }

    // Shared with the navigation graph that hosts this fragment
    private val authRepository: AuthRepository2 by lazy {
        // Prefers the NavController of the host fragment found by NavHostFinder, and falls back to
        // this fragment's own findNavController() when none is found.
        val hostFragment = NavHostFinder.find(this, false, false)
        val navController = hostFragment?.navController
            ?: findNavController()
        // Uses the ViewModelStoreOwner of the whole graph, looked up by graph id, so the instance
        // lives as long as the graph's back stack entry rather than this fragment.
        val storeOwner = navController.getViewModelStoreOwner(navController.graph.id)
        // Koin passes navController and the possibly-null hostFragment as parameters, but a
        // ViewModel factory only uses them when the instance is first created in that store; later
        // lookups return the existing object.
        KoinJavaComponent.getKoin().getViewModel(
            qualifier = null,
            owner = { ViewModelOwner.from(storeOwner) },
            clazz = AuthRepository2::class,
            parameters = { parametersOf(navController, hostFragment) }
        )
    }

    /**
     * Used only to end the session after a scan-to-go result comes back.
     */
    private val sessionRepository: SessionRepository by inject()

    /**
     * NONE skips synchronisation, so the first access must come from the main thread, as lifecycle
     * callbacks and click listeners do. Creating it also resolves authRepository, which needs a
     * NavController to be reachable.
     */
    private val viewModel: StoreModeDetailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(
            qualifier = null,
            owner = { ViewModelOwner.from(this) },
            clazz = StoreModeDetailViewModel::class,
            parameters = { parametersOf(isOnlineMode, authRepository) }
        )
    }

    /**
     * Hands BaseFragment the same lazy instance, so the base class and this fragment work on one
     * view model.
     */
    override fun createViewModel(): StoreModeDetailViewModel = viewModel

    /**
     * Has no backing field: it reads and writes the RecyclerView's adapter directly. The getter
     * returns null unless the current adapter has exactly this type, and the setter swaps the list
     * contents. The four properties below follow the same pattern.
     */
    private var catalogAdapter: CatalogListAdapter?
        get() = binding.catalogRecycler.adapter as? CatalogListAdapter
        set(value) {
            binding.catalogRecycler.adapter = value
        }

    private var scheduleAdapter: ScheduleAdapter?
        get() = binding.scheduleRecycler.adapter as? ScheduleAdapter
        set(value) {
            binding.scheduleRecycler.adapter = value
        }

    private var servicesAdapter: ServicesAdapter?
        get() = binding.servicesRecycler.adapter as? ServicesAdapter
        set(value) {
            binding.servicesRecycler.adapter = value
        }

    private var deliveryAdapter: DeliveryAdapter?
        get() = binding.deliveryRecycler.adapter as? DeliveryAdapter
        set(value) {
            binding.deliveryRecycler.adapter = value
        }

    private var fuelAdapter: FuelAdapter?
        get() = binding.fuelRecycler.adapter as? FuelAdapter
        set(value) {
            binding.fuelRecycler.adapter = value
        }

    override fun setupViews() {
        super.setupViews()
        // Flips the flag, treating null as false: null becomes true and sends an event, true
        // becomes false and sends none.
        binding.onModeToggle = View.OnClickListener {
            binding.onlineMode = !(binding.onlineMode ?: false)
            if (binding.onlineMode == true) {
                // In online mode the place comes from the offering context's point of service,
                // under action "navigation". Otherwise it comes from storeId(), under
                // "navigation_instore".
                if (isOnlineMode) {
                    analyticsTracker.trackEvent(
                        "INSTORE",
                        "INSTORE",
                        "navigation",
                        "place",
                        StoreModeAnalytics.place(viewModel.getOfferingContext()?.pointOfService?.id)
                    )
                } else {
                    analyticsTracker.trackEvent(
                        "INSTORE",
                        "INSTORE",
                        "navigation_instore",
                        "place",
                        StoreModeAnalytics.place(viewModel.storeId())
                    )
                }
            }
        }

        binding.scheduleRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            // This reads the recycler's current adapter back into it, so it changes nothing here;
            // the real adapters are set by the state observer in onViewCreated.
            adapter = scheduleAdapter
        }
        binding.servicesRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            // dp converts 8 to pixels for the gap between items.
            setItemSpacing(this, dp(8f))
            adapter = servicesAdapter
        }
        binding.deliveryRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            setItemSpacing(this, dp(8f))
            adapter = deliveryAdapter
        }
        binding.onScanToGo = { item: StoreModeItem ->
            analyticsTracker.trackEvent(
                "INSTORE",
                "INSTORE",
                "navigation_instore",
                "open_feature",
                "scan_to_go"
            )
            if (!viewModel.isLoggedIn()) {
                // Logged-out users are sent to login and the tap goes no further. A logged-in tap
                // on an item whose scanToGo is null does nothing.
                authRepository.requireLogin()
            } else {
                item.scanToGo?.let { scanToGo ->
                    val destinationId = StoreModeIds.SCAN_TO_GO
                    // Checking for the action first avoids the exception NavController throws when
                    // the current destination does not know the action id.
                    if (findNavController().currentDestination?.getAction(destinationId) != null) {
                        findNavController().navigate(destinationId, Bundle().apply {
                            putString("store_parameter", scanToGo.storeParameter)
                            putBoolean("auchan_minute_mode", scanToGo.isAuchanMinute)
                            // The context reaches ScanToGoResultReceiver through a WeakReference.
                            // The lambda resolves findNavController() and requireContext() against
                            // this fragment when it runs. It navigates to a deep link built from
                            // CoreKeys.ROUTE with the CoreKeys.PARAM string set to "true", then
                            // ends the session.
                            putParcelable("android.intent.extra.RESULT_RECEIVER", ScanToGoResultReceiver(WeakReference(requireContext())) {
                                findNavController().navigate(Uri.parse(requireContext().buildDeepLink(CoreKeys.ROUTE, getString(CoreKeys.PARAM) to "true").toString()))
                                sessionRepository.endSession()
                            })
                        })
                    }
                }
            }
        }
        // Goes to PROMOTIONS with no arguments and no analytics event.
        binding.onFeatureFour = View.OnClickListener {
            val destinationId = StoreModeIds.PROMOTIONS
            if (findNavController().currentDestination?.getAction(destinationId) != null) {
                findNavController().navigate(destinationId)
            }
        }
        binding.onHelp = View.OnClickListener {
            val destinationId = StoreModeIds.HELP
            if (findNavController().currentDestination?.getAction(destinationId) != null) {
                findNavController().navigate(destinationId)
            }
        }
        binding.onVoucher = View.OnClickListener {
            analyticsTracker.trackEvent(
                "INSTORE",
                "INSTORE",
                "navigation_instore",
                "open_feature",
                "voucher"
            )
            // The analytics event is sent before the view model is told about the tap.
            viewModel.onVoucherClicked()
        }
        binding.onWaoohCard = View.OnClickListener {
            analyticsTracker.trackEvent(
                "INSTORE",
                "INSTORE",
                "navigation_instore",
                "open_feature",
                "card_waooh"
            )
            viewModel.onWaoohCardClicked()
        }
        binding.catalogRecycler.apply {
            // The catalog scrolls horizontally, in layout order, not reversed.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setItemSpacing(this, dp(8f))
            adapter = catalogAdapter
        }
        // Goes to the CATALOG destination with no arguments, unlike a catalog item tap, which
        // passes CatalogDetailArgs.
        binding.onSchedules = View.OnClickListener {
            val destinationId = StoreModeIds.CATALOG
            if (findNavController().currentDestination?.getAction(destinationId) != null) {
                findNavController().navigate(destinationId)
            }
        }
        // The lambda argument is the phone number, passed as the "number" parameter of a deep link
        // to path "call".
        binding.onPhoneNumber = {
            analyticsTracker.trackEvent(
                "INSTORE",
                "INSTORE",
                "navigation_instore",
                "open_phone_number",
                viewModel.storeId()
            )
            navigateDeepLink(DeepLinkRequest(params = mapOf("number" to it), path = "call").build())
        }
        // The string template turns a null address into the text "null" before it becomes the
        // "address" parameter.
        binding.onMapAddress = {
            analyticsTracker.trackEvent(
                "INSTORE",
                "INSTORE",
                "navigation_instore",
                "open_map_address",
                viewModel.storeId()
            )
            navigateDeepLink(DeepLinkRequest(params = mapOf("address" to "${it.address}"), path = "navigate").build())
        }
        binding.onServices = { item: StoreModeItem? ->
            if (item != null) {
                val serviceCodes = item.serviceCodes
                // Goes on only when there is at least one code: null or [] does nothing, and ["A"]
                // sends SERVICE = ["A"]. ArrayList(...) is needed because putStringArrayList only
                // accepts an ArrayList.
                if (serviceCodes.isNullOrEmpty().not()) {
                    val destinationId = StoreModeIds.SERVICES
                    if (findNavController().currentDestination?.getAction(destinationId) != null) {
                        findNavController().navigate(destinationId, Bundle().apply {
                            putStringArrayList("SERVICE", ArrayList(serviceCodes))
                        })
                    }
                }
            }
        }
        // Opens the system Wi-Fi settings screen as a separate activity.
        binding.onWifiSettings = View.OnClickListener { startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) }
        // Fuel prices use the same horizontal, 8dp-spaced layout as the catalog.
        binding.fuelRecycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setItemSpacing(this, dp(8f))
            adapter = fuelAdapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // binding is only touched while it exists. The spinner shows only for IdleState; any other
        // state hides it.
        viewModel.storeModeState.observe(viewLifecycleOwner) { state ->
            binding.loading = state is UiState.IdleState
            when (state) {
                is UiState.DismissResult -> {
                    // Scrolls back to the top before the new store data is bound.
                    binding.scrollView.smoothScrollTo(0, 0)
                    binding.storeMode = state.value

                    // A section's adapter is replaced only when its list is non-null; a null
                    // section keeps whatever adapter it already had. toList() gives each adapter
                    // its own copy.
                    state.value.schedules?.let { scheduleAdapter = ScheduleAdapter(it.toList()) }
                    state.value.services?.let { servicesAdapter = ServicesAdapter(it.toList()) }
                    state.value.catalog?.let {
                        // A tap logs the catalog id and the item's position, then opens the
                        // detail. Ids are turned into strings through templates, and the last
                        // argument is true when the catalog has at least one offer.
                        catalogAdapter = CatalogListAdapter(it) { item, index ->
                            analyticsTracker.trackEvent(
                                "INSTORE",
                                "INSTORE",
                                "navigation_instore",
                                "open_catalogue",
                                StoreModeAnalytics.openCatalogue(item.catalog.id, index)
                            )
                            val destinationId = StoreModeIds.CATALOG
                            if (findNavController().currentDestination?.getAction(destinationId) != null) {
                                findNavController().navigate(destinationId, Bundle().apply {
                                    putParcelable("operation", CatalogDetailArgs(
                                        "${item.catalog.id}", "${item.catalog.publicationId}", item.catalog.title, item.catalog.dateStart, item.catalog.dateEnd, item.catalog.offers.isNotEmpty()
                                    ))
                                })
                            }
                        }
                    }
                    state.value.fuel?.let { fuelAdapter = FuelAdapter(it.toList()) }
                    // Delivery rows come from the nested items list, so a delivery section with
                    // null items leaves the old adapter in place.
                    state.value.delivery?.items?.let { deliveryAdapter = DeliveryAdapter(it.toList()) }
                }

                is UiState.Error -> {
                    // Only an ErrorDetail produces a Snackbar; other detail types change nothing.
                    // The action button is added only for non-empty action text, and tapping it
                    // runs retryAction if there is one.
                    if (state.detail is ErrorDetail) {
                        with(state.detail as ErrorDetail) {
                            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).apply {
                                actionText?.takeIf { txt -> txt.isNotEmpty() }?.let { txt ->
                                    setAction(txt) { retryAction?.invoke() }
                                }
                            }.show()
                        }
                    }
                }
            }
        }

        // A DismissResult here only triggers navigation to the voucher screen; its value is not
        // read. The entry point is passed by enum name.
        viewModel.openFromResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiState.DismissResult -> {
                    val destinationId = StoreModeIds.VOUCHER
                    if (findNavController().currentDestination?.getAction(destinationId) != null) {
                        findNavController().navigate(destinationId, Bundle().apply {
                            putString("OPEN_FROM", VoucherEntryPoint.MODE_STORE.name)
                        })
                    }
                }

                is UiState.Error -> {
                    if (result.detail is ErrorDetail) {
                        with(result.detail as ErrorDetail) {
                            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).apply {
                                actionText?.takeIf { txt -> txt.isNotEmpty() }?.let { txt ->
                                    setAction(txt) { retryAction?.invoke() }
                                }
                            }.show()
                        }
                    }
                }

                else -> Unit
            }
        }

        // Each event opens loyalty activation, marked with the VOUCHER reason. The result receiver
        // holds the view model through a WeakReference, so it does not keep the view model alive.
        viewModel.loyaltyCardRequest.observeEvents(viewLifecycleOwner) { loyaltyCard ->
            val destinationId = StoreModeIds.LOYALTY_ACTIVATION
            if (findNavController().currentDestination?.getAction(destinationId) != null) {
                findNavController().navigate(destinationId, Bundle().apply {
                    putString("need_activation_from", ActivationReason.VOUCHER.name)
                    putParcelable("loyalty_card", loyaltyCard)
                    putParcelable("android.intent.extra.RESULT_RECEIVER", ViewModelResultReceiver(WeakReference(viewModel)))
                })
            }
        }
        // The DismissResult value must be Parcelable or the cast throws. The card count passed
        // along is always 1.
        viewModel.loyaltyCardResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiState.DismissResult -> {
                    val destinationId = StoreModeIds.LOYALTY_CARD
                    if (findNavController().currentDestination?.getAction(destinationId) != null) {
                        findNavController().navigate(destinationId, Bundle().apply {
                            putParcelable("loyalty_card", result.value as Parcelable)
                            putInt("EXTRA_NUMBER_OF_CARD_IN_ACCOUNT", 1)
                        })
                    }
                }

                is UiState.Error -> {
                    if (result.detail is ErrorDetail) {
                        with(result.detail as ErrorDetail) {
                            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).apply {
                                actionText?.takeIf { txt -> txt.isNotEmpty() }?.let { txt ->
                                    setAction(txt) { retryAction?.invoke() }
                                }
                            }.show()
                        }
                    }
                }

                else -> Unit
            }
        }
    }
}
