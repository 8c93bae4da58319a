/*
 * Renders the selected store from DetailStoreViewModel's view state and turns its action stream
 * into navigation. Both streams are subscribed in onResume and disposed in onPause, so each resume
 * makes a new pair and nothing is handled while paused. Most clicks only call the view model; the
 * address, phone and catalog clicks also start their target here. The binding is inflated on first
 * read and dropped in onDestroyView, so each new view gets fresh views.
 */
package com.tortevio.storemode.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.disposables.addTo
import app.disposables.onPause
import app.route.VoucherSource
import app.route2.AppRouter
import app.ui.extensions.setGone
import app.ui.extensions3.setTextOrHide
import app.util.observeOnMainObservable
import app.util.toSnackbarConfig
import app.view.rx.clicks
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.detachViewHostView
import com.tortevio.core.route.activity.CatalogParameter
import com.tortevio.core.route.activity.Scan2GoRouteParameter
import com.tortevio.core.route.activity.ShowLoyaltyCardRouteParameter
import com.tortevio.core.route.activity.StoreLocatorMode
import com.tortevio.core.route.activity.StoreLocatorRouteParameter
import com.tortevio.core.route.activity.VoucherRouteParameter
import com.tortevio.core.showInViewHost
import com.tortevio.storemode.detail.adapter.CatalogAdapter
import com.tortevio.storemode.detail.adapter.ExceptionalHourAdapter
import com.tortevio.storemode.detail.adapter.FeatureAdapter
import com.tortevio.storemode.detail.adapter.FuelAdapter
import com.tortevio.storemode.detail.adapter.ServiceAdapter
import com.tortevio.storemode.detail.databinding.FragmentDetailStoreBinding
import com.tortevio.storemode.detail.model.ServiceUi
import com.tortevio.storemode.detail.model.StoreModeUi
import com.tortevio.storemode.service.StoreServicesParameter
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty

/**
 * Store tab of the bottom navigation: the selected store's details, its features, services and
 * catalogs, or a message when no store is selected.
 */
@AndroidEntryPoint
class DetailStoreFragment : Hilt_DetailStoreFragment() {

    @Inject
    lateinit var browserTabs: BrowserTabs

    /**
     * A dagger Lazy: the router is created on the first get(), that is on the first action or
     * catalog click, and reused afterwards.
     */
    @Inject
    lateinit var _router: Lazy<AppRouter>

    private val router: AppRouter
        get() = _router.get()

    override val viewModel: DetailStoreViewModel by viewModels()

    /**
     * The current view's binding; null from onDestroyView until the next read of viewBinding.
     */
    private var binding: FragmentDetailStoreBinding? = null

    /**
     * Returns the held binding or inflates one without a parent using layoutInflater and keeps it.
     */
    override val viewBinding: FragmentDetailStoreBinding by ReadOnlyProperty<Any?, FragmentDetailStoreBinding> { _, _ ->
        binding ?: FragmentDetailStoreBinding.inflate(layoutInflater).also { binding = it }
    }

    /**
     * Cleared after super.onDestroyView(), so a later read inflates a new tree instead of handing
     * back views of the destroyed one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Loading only hides the content; NoStore, Error and CatalogError hide it and show their
        // message; CatalogNoStore changes nothing here.
        viewModel.viewState.observeOnMainObservable().subscribe { state ->
            when (state) {
                is DetailStoreState.Loading -> viewBinding.storeContent.setGone(true)
                is DetailStoreState.Success -> showStore(state.store)
                is DetailStoreState.NoStore -> showMessage(state.strategy)
                is DetailStoreState.Error -> showMessage(state.strategy)
                is DetailStoreState.CatalogError -> showMessage(state.strategy)
                is DetailStoreState.CatalogNoStore -> Unit
            }
        }.addTo(onPause)

        // Each action opens one target: most through an AppRouter route, opening hours as a
        // dialog, and store services through the navigation graph with the services list as
        // argument.
        viewModel.actionState.observeOnMainObservable().subscribe { action ->
            when (action) {
                is DetailActionState.OpenStoreLocator ->
                    router.createHomeRoute(this).launch(StoreLocatorRouteParameter(StoreLocatorMode.Physical))
                is DetailActionState.OpenSeeAllCatalogs -> router.createCatalogRoute(this).launch(CatalogParameter.List)
                is DetailActionState.OpenScanPrice -> router.createScanPriceRoute(this).start()
                is DetailActionState.OpenMemo -> router.createMemoListRoute(this).start()
                is DetailActionState.OpenScan2Go -> router.createScan2GoRoute(this).launch(Scan2GoRouteParameter(action.storeId))
                is DetailActionState.OpenVoucher ->
                    router.openAccount(this).launch(VoucherRouteParameter(action.cardNumber, VoucherSource.MODE_STORE))
                is DetailActionState.OpenLoyaltyCard ->
                    action.cardNumber?.let { router.openCardList(this).launch(ShowLoyaltyCardRouteParameter(it)) }
                is DetailActionState.OpenOpeningHours -> router.createWishlistRoute(this).showDialog(action.args)
                is DetailActionState.OpenStoreServices -> findNavController().navigate(
                    DetailStoreFragmentDirections.actionDetailStoreFragmentToStoreModeServiceFragment(
                        StoreServicesParameter(action.services)
                    )
                )
            }
        }.addTo(onPause)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click stream of this view's See all catalogs text is handed to the view model once
        // per view, so a recreated view hands over a new stream.
        viewModel.onCatalogSeeAllClick(viewBinding.tvSeeAllCatalogs.clicks())
    }

    /**
     * The message goes into the view host of the root as a snackbar configuration; showStore
     * detaches it again.
     */
    private fun showMessage(strategy: DetailedMessageState) {
        viewBinding.storeContent.setGone(true)
        showInViewHost(strategy.toSnackbarConfig(), viewBinding.root)
    }

    private fun showStore(store: StoreModeUi) = with(viewBinding) {
        // Removes any message left by showMessage before the content is shown again.
        detachViewHostView(root)
        storeContent.setGone(false)
        ivStoreType.setImageResource(store.type.iconId)
        tvStoreType.setText(store.type.resId)
        tvStoreName.text = store.storeName
        tvOpeningState.text = store.openingState.dateFormatted.resolve(requireContext())
        tvOpeningState.setOnClickListener { viewModel.onOpeningHoursClicked() }
        tvAddress.setTextOrHide(store.address)
        tvAddress.setOnClickListener {
            viewModel.onAddressClicked()
            // The address is URI-encoded into a geo query with 0,0 as position, so the map app
            // searches the text: 2 Main St becomes geo:0,0?q=2%20Main%20St.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(store.address))))
        }
        tvPhone.setTextOrHide(store.phoneNumber)
        tvPhone.setOnClickListener {
            viewModel.onPhoneClicked()
            // ACTION_DIAL only fills in the dialer and places no call, so no call permission is
            // needed.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + store.phoneNumber)))
        }
        tvChangeStore.setOnClickListener { viewModel.onChangeStoreClick() }
        // Each Success builds new layout managers and adapters, so every list is replaced whole
        // rather than updated.
        rvExceptionalHours.layoutManager = LinearLayoutManager(requireContext())
        rvExceptionalHours.adapter = ExceptionalHourAdapter(store.exceptionalHour) { viewModel.onOpeningHoursClicked() }
        rvUseInStore.layoutManager = LinearLayoutManager(requireContext())
        // Feature clicks pass the feature and its title resource resolved to text.
        rvUseInStore.adapter = FeatureAdapter(store.useInStore) { viewModel.onFeatureClicked(it, getString(it.title)) }
        rvFeatures.layoutManager = LinearLayoutManager(requireContext())
        rvFeatures.adapter = FeatureAdapter(store.features) { viewModel.onFeatureClicked(it, getString(it.title)) }
        rvServices.layoutManager = LinearLayoutManager(requireContext())
        // Only the AllServices entry reacts; a click on any other service does nothing.
        rvServices.adapter = ServiceAdapter(store.services) { if (it is ServiceUi.AllServices) viewModel.onAllServicesClick() }
        rvFuel.layoutManager = LinearLayoutManager(requireContext())
        rvFuel.adapter = FuelAdapter(store.fuel)
        // The See all link is hidden when there are no catalogs; the row still gets an empty
        // adapter.
        tvSeeAllCatalogs.setGone(store.catalogs.isEmpty())
        rvCatalogs.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // A catalog click reports its id and position to the view model, then opens the catalog by
        // id and title here, not through the action stream.
        rvCatalogs.adapter = CatalogAdapter(store.catalogs) { catalog, position ->
            viewModel.onCatalogClick(catalog.id, position)
            router.createCatalogRoute(this@DetailStoreFragment).launch(CatalogParameter.OperationId(catalog.id, catalog.title))
        }
    }
}
