/*
 * Lets the user look up stores by typed text or by device location and shows whichever view state
 * AddressViewModel emits: loader, empty message, result summary, list, partner card, error,
 * browser link or close. onViewCreated links the view model to the shared activity view model and
 * creates the loader, and onResume, which runs after it, subscribes to the query, location and
 * view-state streams and adds each subscription to disposersOnPause. The confirm button passes the
 * query from the navigation arguments back to the shared state and navigates up. The view binding
 * is inflated on demand and dropped when each view lifecycle is destroyed.
 */
package com.tortevio.storelocator.address

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.storelocator.inject.AddressFragmentHiltBase as BaseStoreFragment
import navigation.StoreSearchViewModel
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.IconMessageState
import com.tortevio.core.LoaderType
import com.tortevio.core.LottieDialog
import com.tortevio.storelocator.FilterTabViewModel
import com.tortevio.storelocator.StoreLocatorActivityViewModel
import com.tortevio.storelocator.databinding.FragmentAddressBinding
import app.disposables.addTo
import app.disposables.onPause as disposersOnPause
import app.ui.extensions.setVisible
import app.storelocator.search.SearchAdapter
import app.ui.extensions3.setTextOrHide
import app.util.dpToPx
import app.util.observeOnMainObservable
import app.util.showSnackbar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class AddressFragment : BaseStoreFragment() {
    @Inject
    lateinit var browserTabs: BrowserTabs

    override val viewModel: AddressViewModel by viewModels()
    private val activityViewModel: StoreLocatorActivityViewModel by activityViewModels()
    private val filterTabViewModel: FilterTabViewModel by activityViewModels()
    private val storeSearchViewModel: StoreSearchViewModel by navArgs()

    /**
     * Starts empty and is filled by ViewStateShowList. A click resets the shared search, stores
     * the clicked text as the shared query and then hands the store to the view model. The last
     * two callback arguments are ignored.
     */
    private val searchAdapter = SearchAdapter(
        emptyList(),
        onSearchClick = { store, text, _, _ ->
            activityViewModel.resetSearch()
            activityViewModel.setSearchQuery(text)
            viewModel.onSearchClick(store)
        }
    )

    /**
     * Resets the shared search state whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        activityViewModel.resetSearch()
    }

    /**
     * Subscriptions are made again on every resume. throttleLast sends on only the newest item of
     * each 400 ms window, so typing "a", "ab" and "abc" within one window starts a single search
     * for "abc".
     */
    override fun onResume() {
        super.onResume()

        // Whenever the query changes, search by the query
        activityViewModel.searchTextChanges
            .throttleLast(400, TimeUnit.MILLISECONDS)
            .observeOnMainObservable()
            .subscribe { query ->
                viewModel.searchByQuery(query)
            }
            .addTo(disposersOnPause)

        // Whenever a location arrives, search by its coordinates
        activityViewModel.locationChanges
            .throttleLast(400, TimeUnit.MILLISECONDS)
            .observeOnMainObservable()
            .subscribe { location ->
                viewModel.searchByCoordinates(location.latitude, location.longitude)
            }
            .addTo(disposersOnPause)

        // Listen to changes in the view state
        viewModel.viewState.observeOnMainObservable().subscribe { viewState ->
            when (viewState) {
                is AddressViewState.ViewStateClose -> {
                    // The loader is dismissed before the activity finishes.
                    loadingStrategy.dismiss()
                    activity?.finish()
                }

                is AddressViewState.ViewStateEmpty -> {
                    // In each layout state all four panels are set, so one state's visibility
                    // never depends on the state shown before it.
                    viewBinding.noResultWrapper.setVisible(true)
                    viewBinding.rvStoreResult.setVisible(false)
                    viewBinding.homeGroup.setVisible(false)
                    viewBinding.cardViewAction.setVisible(false)
                }

                is AddressViewState.ViewStateResults -> {
                    viewBinding.noResultWrapper.setVisible(false)
                    viewBinding.rvStoreResult.setVisible(false)
                    viewBinding.homeGroup.setVisible(true)
                    viewBinding.cardViewAction.setVisible(false)
                    // Shows the summary text in the home group, then dismisses the loader and
                    // tells the activity view model to show results.
                    viewBinding.resultText.text = viewState.value
                    loadingStrategy.dismiss()
                    activityViewModel.showResults()
                }

                is AddressViewState.ViewStateCard -> {
                    viewBinding.homeGroup.setVisible(false)
                    viewBinding.rvStoreResult.setVisible(false)
                    viewBinding.noResultWrapper.setVisible(false)

                    // The primary button passes the whole state value to onPartnerSelected, not
                    // only its card.
                    viewState.value.card.apply {
                        viewBinding.cardImage.setImageResource(imageRes)
                        viewBinding.cardMessage.text = message
                        viewBinding.cardStrongText.text = strongText
                        viewBinding.cardViewButtonPrimary.text = primaryButton.title
                        viewBinding.cardViewButtonPrimary.setOnClickListener {
                            viewModel.onPartnerSelected(viewState.value)
                        }

                        // secondaryButton may be null, and then null is passed as the title.
                        viewBinding.cardViewButtonCancel.setTextOrHide(secondaryButton?.title)
                        viewBinding.cardViewButtonCancel.setOnClickListener { viewModel.onDismiss() }
                    }
                    // The card becomes visible only after its image, texts and buttons are set.
                    viewBinding.cardViewAction.setVisible(true)
                    loadingStrategy.dismiss()
                }

                is AddressViewState.ViewStateClear -> {
                    // The shared query is set to null and the search reset before navigating up.
                    activityViewModel.setSearchQuery(null)
                    activityViewModel.resetSearch()
                    findNavController()
                        .navigateUp()
                }

                is AddressViewState.ViewStateOpenLink -> browserTabs.launch(
                    requireContext(),
                    viewState.value
                )

                is AddressViewState.ViewStateShowList -> {
                    // Unlike the results, card and error states, this state leaves the loader as
                    // it is.
                    viewBinding.cardViewAction.setVisible(false)
                    viewBinding.noResultWrapper.setVisible(false)
                    viewBinding.homeGroup.setVisible(false)
                    viewBinding.rvStoreResult.setVisible(true)
                    searchAdapter.setItems(viewState.value)
                }

                is AddressViewState.ViewStateLoading -> loadingStrategy.show()

                is AddressViewState.ViewStateError -> {
                    loadingStrategy.dismiss()
                    // Error values that are not IconMessageState show nothing. return@subscribe
                    // ends handling of this emission only, and the subscription stays active.
                    val message = (viewState.value as? IconMessageState) ?: return@subscribe
                    message.showSnackbar(requireView())
                }
            }
        }.addTo(disposersOnPause)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here, before onResume subscribes, so that handlers started from the streams run with
        // this field already assigned.
        viewModel.activityViewModel = activityViewModel
        // A new loader is created for each new view, and onResume uses it afterwards.
        loadingStrategy = LottieDialog(requireContext(), LoaderType.LottieLoader())
        viewBinding.confirmButton.setOnClickListener {
            viewModel.trackCurrentAddress()
            filterTabViewModel.clearFilters()

            // searchQuery is computed once per fragment instance from the navigation arguments on
            // first use, so it always returns that first value.
            activityViewModel.setSearchQuery(searchQuery)
            findNavController().navigateUp()
        }

        viewBinding.rvStoreResult.apply {
            adapter = searchAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    // Every item gets a 4 dp top offset, the first one included.
                    outRect.top = 4.dpToPx
                }
            })
        }
    }

    /**
     * Lazy, so currentQuery() is called at most once.
     */
    private val searchQuery by lazy { storeSearchViewModel.currentQuery() }

    // Inflated on first access and released when the view lifecycle is destroyed
    override val viewBinding: FragmentAddressBinding by object : ReadOnlyProperty<Fragment, FragmentAddressBinding> {
        // Cached binding. It is null before the first access and after the view lifecycle is
        // destroyed.
        private var binding: FragmentAddressBinding? = null

        init {
            // The delegate object is created when the fragment is constructed, so this observer is
            // registered from the start. Each new view lifecycle gets its own observer, which
            // clears the cache on destroy.
            viewLifecycleOwnerLiveData.observe(this@AddressFragment) { owner ->
                owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentAddressBinding {
            var current = binding
            if (current == null) {
                // Inflated with the fragment's layoutInflater and without a parent, then cached,
                // so repeated access returns the same binding until it is cleared.
                current = FragmentAddressBinding.inflate(layoutInflater)
                binding = current
            }
            return current
        }
    }
}
