/*
 * Shows a catalog's pages in a spaced RecyclerView and reacts to the page states, PDF fallbacks,
 * errors and offer redirects that CatalogPageListViewModel emits. The zoom launcher is registered
 * in onCreate, and whatever it reports back goes to onZoomPageSelected. Each onResume subscribes
 * to viewState and events on the main thread, and both subscriptions are disposed at onPause, so
 * they are rebuilt on every resume. A Success state installs a new adapter and also opens the zoom
 * screen directly when the view model holds a non-zero page.
 */
package com.tortevio.catalog.detail.page

import app.disposables.onPause
import app.analytics2.AnalyticsManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.catalog.detail.CatalogDetailFragmentArgs
import app.catalog.ui.CatalogPageAdapter
import app.catalog.ui.InjectableFragment
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.catalog.CatalogDestinations
import com.tortevio.catalog.CatalogStrings
import com.tortevio.catalog.databinding.FragmentCatalogPageListBinding
import com.tortevio.catalog.detail.product.detail.CatalogProductBinding
import com.tortevio.catalog.model.CatalogPage
import com.tortevio.catalog.zoom.CatalogZoomPageParameter
import com.tortevio.catalog.zoom.CatalogZoomPageRoute
import com.tortevio.core.DialogAction
import com.tortevio.core.IconMessageState
import com.tortevio.core.NavDestinations
import com.tortevio.core.TextResource
import com.tortevio.core.TimeUnits
import dagger.Lazy as InjectedProvider
import app.disposables.addTo
import app.ui.extensions.addSpacingDecoration
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.catalog.productdetail.CatalogProductDetailFragmentArgs
import app.util.floatDpToPx
import app.util.navigateSafely
import app.util.observeOnMainObservable
import app.util.showSnackbar
import telnedor.TelneDorLauncher

class CatalogPageListFragment: InjectableFragment() {

    @Inject
    lateinit var browserTabs: BrowserTabs

    @Inject
    lateinit var _router: InjectedProvider<TelneDorLauncher>

    private lateinit var routeZoom: CatalogZoomPageRoute

    /**
     * Resolved through the injected lazy provider on each access, so the launcher is only created
     * when onCreate first asks for it.
     */
    val routerService: TelneDorLauncher
        get() = _router.get()

    /**
     * Read from the fragment arguments, which newInstance fills from the same args type as a
     * bundle.
     */
    private val catalogParameter: CatalogDetailFragmentArgs by navArgs()

    companion object {

        fun newInstance(catalogParameter: CatalogDetailFragmentArgs) =
            CatalogPageListFragment().apply {
                arguments = catalogParameter.toBundle()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so routeZoom is set before any openZoomPage call in onResume uses
        // it; the zoom screen's result is handed to the view model.
        routeZoom = routerService.openTelneDor(this) {
            viewModel.onZoomPageSelected(it)
        }
    }

    override val viewModel: CatalogPageListViewModel by viewModels()

    override fun onResume() {
        super.onResume()

        // Handlers here run only between resume and pause, because the subscription is added to
        // the onPause disposables.
        observeOnMainObservable(viewModel.viewState)
            .subscribe {
                if (it is CatalogViewState.Success) {
                    // Copy of the loaded items passed to the zoom screen, so every tap sends the
                    // full page list.
                    val pages = ArrayList(it.items.map { page -> page })
                    // The tapped page is looked up by indexOf in the same items, so the zoom
                    // screen opens on that page.
                    val pageAdapter = CatalogPageAdapter(it.items) { page ->
                        openZoomPage(pages, it.items.indexOf(page))
                        AnalyticsManager.ScreenTracker.trackScreen("INSTORE/INSTORE_CATALOGUE_FLOW")
                    }

                    bindPageAdapter(pageAdapter)
                    // Zero means no preselected page; other values are treated as 1-based, so page
                    // 3 opens index 2.
                    val catalogId = viewModel.page.takeIf { it != 0 }

                    catalogId?.let {
                        openZoomPage(pages, it.minus(1))
                    }
                } else {
                    // Only LoadPdf and ErrorMessage produce a snackbar; any other state returns
                    // without changing the screen.
                    val message = when (it) {
                        is CatalogViewState.LoadPdf -> IconMessageState(
                            TextResource.NoArgs(CatalogStrings.pdfMessage),
                            action = DialogAction(
                                CatalogStrings.openPdf,
                                onClick = { browserTabs.launch(requireContext(), it.pdfUrl) }
                            ),
                            duration = TimeUnits.fromMillis(-2)
                        )
                        is CatalogViewState.ErrorMessage -> IconMessageState(
                            TextResource.NoArgs(it.message)
                        )
                        else -> return@subscribe
                    }
                    message.showSnackbar(requireView())
                }
            }
            .addTo(onPause)

        observeOnMainObservable(viewModel.events)
            .subscribe {
                // Redirect is the only event handled; it pairs the offer with this catalog's id
                // for the product detail screen.
                if (it is OfferEvent.Redirect) {
                    // Navigation uses the activity's nav host controller found by id; if that
                    // fragment is missing or not a NavHostFragment, the redirect is silently
                    // dropped.
                    val binding = CatalogProductBinding(catalogParameter.catalogId, it.offer)

                    (activity?.supportFragmentManager?.findFragmentById(NavDestinations.navHost)
                        as? NavHostFragment)?.navController?.let { nav ->
                            nav.navigateSafely(
                                CatalogDestinations.productDetail,
                                CatalogProductDetailFragmentArgs.Builder(binding)
                                    .build()
                                    .toBundle(),
                            )
                        }
                }
            }.addTo(onPause)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            // 8dp gap converted to pixels for the current screen density.
            recyclerView.addSpacingDecoration(floatDpToPx(8.0f))
        }
    }

    private fun bindPageAdapter(value: CatalogPageAdapter) {
        viewBinding.recyclerView.adapter = value
    }

    private fun openZoomPage(pages: List<CatalogPage>, pagePosition: Int) {

        // Positions past the end fall back to the first page: with 5 pages, position 7 becomes 0.
        val indexSelected = if (pagePosition >= pages.size) 0 else pagePosition
        val zoomParams = CatalogZoomPageParameter(
            pages,
            catalogParameter.catalogId,
            indexSelected
        )
        routeZoom.launch(zoomParams)
    }

    // Inflated on first access and released when the view lifecycle is destroyed
    override val viewBinding: FragmentCatalogPageListBinding by object :
        ReadOnlyProperty<Fragment, FragmentCatalogPageListBinding> {

        // Cached binding returned by every read until the current view lifecycle is destroyed.
        private var binding: FragmentCatalogPageListBinding? = null

        init {
            // Each new view lifecycle gets its own observer, so the cache is cleared per view and
            // the next read inflates a fresh binding.
            viewLifecycleOwnerLiveData.observe(this@CatalogPageListFragment) { viewOwner ->
                viewOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentCatalogPageListBinding {
            // Inflates from the fragment's layoutInflater on a cache miss and stores the result
            // for later reads.
            return binding ?: FragmentCatalogPageListBinding.inflate(layoutInflater).also { binding = it }
        }
    }
}
