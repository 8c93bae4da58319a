package com.tortevio.storelocator.map

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.disposables.addTo
import app.disposables.onPause
import app.livedata2.HiltLocateMapFragment
import app.livedata2.LocateMapFragmentArgs
import app.util.logTag
import app.util.observeOnMainObservable
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.storelocator.FilterTabViewModel
import com.tortevio.storelocator.StoreLocatorState
import com.tortevio.storelocator.model.StoreUi
import javax.inject.Inject

/**
 * The map page of the store locator: the stores of the list page's results (the activity's filter state, which the
 * list page fills) as markers on a map. The map is drawn once Play services hands it over.
 */
internal class LocateMapFragment : HiltLocateMapFragment(), OnMapReadyCallback {
    companion object {
        private const val MAP_TAG = "map"
        private const val CONTAINER_ID_KEY = "mapContainerId"

        fun newInstance(args: LocateMapFragmentArgs): LocateMapFragment = LocateMapFragment().apply {
            arguments = args.toBundle()
        }
    }

    @Inject
    lateinit var browserTabs: BrowserTabs

    /** The results are those of the list page, shared through the activity. */
    override val viewModel: FilterTabViewModel by activityViewModels()

    private var mapContainer: FrameLayout? = null

    /** The container's id is kept with the page's state so a restored map finds its container again. */
    private var containerId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        containerId = savedInstanceState?.getInt(CONTAINER_ID_KEY, View.NO_ID)?.takeIf { it != View.NO_ID }
            ?: View.generateViewId()
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CONTAINER_ID_KEY, containerId)
    }

    /** The page is the map's container; it is rebuilt with each view. */
    override val viewBinding: ViewBinding
        get() = ViewBinding {
            mapContainer ?: FrameLayout(requireContext()).apply { id = containerId }.also { mapContainer = it }
        }

    private var googleMap: GoogleMap? = null
    private var stores: List<StoreUi.Drive> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment = childFragmentManager.findFragmentByTag(MAP_TAG) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                childFragmentManager.beginTransaction().replace(view.id, it, MAP_TAG).commit()
            }
        mapFragment.getMapAsync(this)
    }

    override fun onResume() {
        super.onResume()
        viewModel.viewState.observeOnMainObservable().subscribe { state ->
            if (state is StoreLocatorState.Results) {
                stores = state.items.filterIsInstance<StoreUi.Drive>()
                showStores()
            }
        }.addTo(onPause)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        googleMap = null
        mapContainer = null
    }

    override fun onMapReady(map: GoogleMap) {
        Log.d(logTag, "Map ready")
        googleMap = map
        map.uiSettings.isMapToolbarEnabled = false
        showStores()
    }

    /** One marker per store with a position; the camera takes them all in. Nothing is drawn until the map is ready. */
    private fun showStores() {
        val map = googleMap ?: return
        map.clear()
        val positions = stores.mapNotNull { store ->
            val latitude = store.latitude ?: return@mapNotNull null
            val longitude = store.longitude ?: return@mapNotNull null
            LatLng(latitude, longitude).also { map.addMarker(MarkerOptions().position(it).title(store.storeName)) }
        }
        if (positions.isEmpty()) return
        val bounds = LatLngBounds.Builder().apply { positions.forEach(::include) }.build()
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 125))
    }
}
