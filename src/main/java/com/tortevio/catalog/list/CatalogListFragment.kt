/*
 * Shows catalog previews in a two-column grid and turns taps into navigation or browser launches.
 * The view model's viewState replays its last ShowData list, and onResume builds a new
 * CatalogPreviewAdapter from it. catalogState drives the empty and error display through the
 * binding's viewModel and loading variables. catalogAdapter outlives each resume so the grid can
 * be refilled before the replay arrives. Rx subscriptions are added to onPause, so every onResume
 * subscribes again, and the LiveData observer is removed before it is added again.
 */
package com.tortevio.catalog.list

import app.disposables.onPause
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.catalog.CatalogStrings
import com.tortevio.catalog.databinding.FragmentCatalogListBinding
import com.tortevio.core.TextResource
import com.tortevio.core.viewmodel.ToolbarAction
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import app.ui.extensions.addSpacingDecoration
import app.disposables.addTo
import app.error4.ErrorSnackbar
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import resource.Resource
import com.tortevio.core.BaseBindingFragment as BaseFragment
import catalog.preview.CatalogPreviewAdapter
import app.util.floatDpToPx
import app.util.observeOnMain
import app.util.subscribeOnIo

class CatalogListFragment : CatalogListFragmentBase() {

    @javax.inject.Inject
    lateinit var browserTabs: BrowserTabs

    // Inflated on first access and released when the view lifecycle is destroyed.
    override val viewBinding: FragmentCatalogListBinding by object :
        ReadOnlyProperty<Fragment, FragmentCatalogListBinding> {
        // Cached binding. It is null until first access and again after the view lifecycle ends,
        // so the next access inflates a fresh binding for the new view.
        private var binding: FragmentCatalogListBinding? = null

        init {
            // Observed with the fragment as owner, so each new view lifecycle gets an observer
            // that clears the cache when that view is destroyed; without it a destroyed view's
            // binding would be handed out again.
            viewLifecycleOwnerLiveData.observe(this@CatalogListFragment) { lifecycleOwner ->
                lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentCatalogListBinding {
            return binding ?: FragmentCatalogListBinding.inflate(layoutInflater).also { binding = it }
        }
    }

    override val viewModel: CatalogListViewModel by viewModels()
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    /**
     * The last list's adapter; onResume reattaches it until viewState replays the last list.
     */
    private var catalogAdapter: CatalogPreviewAdapter? = null

    override fun onResume() {
        super.onResume()
        // Reattaches the adapter built on an earlier resume, which is null before the first
        // ShowData.
        viewBinding.recyclerView.adapter = catalogAdapter
        // Loading is true once any list has arrived and false on the first resume, when
        // catalogAdapter is still null.
        viewBinding.setLoading(catalogAdapter != null)
        // Both Rx subscriptions are added to onPause, which is why they are recreated on every
        // resume.
        viewModel.actionState
            .subscribeOnIo()
            .observeOnMain()
            .subscribe { action: CatalogListEvent ->
                when (action) {
                    is CatalogListEvent.OpenWebView -> browserTabs.launch(
                        requireContext(),
                        action.url
                    )

                    is CatalogListEvent.ShowDetailsCatalog -> {
                        // The page argument comes from the event, which openCatalog fills with id
                        // and title only.
                        val directions =
                            CatalogListFragmentDirections.actionToCatalogDetailFragment(
                                action.id,
                                action.title,
                                action.page
                            )
                        findNavController().navigate(directions)
                    }
                }
            }.addTo(onPause)
        // viewState replays its last value, so a resume after a successful load gets ShowData
        // again right away.
        viewModel.viewState.observeOnMain().subscribe { state ->
            when (state) {
                is CatalogListState.ShowData -> {
                    // Rebuilt on each ShowData. The tap callback sends the item's position in
                    // state.items as the page string, so the third item gives "2"; indexOf returns
                    // the first equal item.
                    catalogAdapter = CatalogPreviewAdapter(
                        state.items,
                        callback = { data, _ ->
                            viewModel.openCatalog(data, state.items.indexOf(data).toString())
                        })
                    viewBinding.apply {
                        recyclerView.adapter = catalogAdapter
                        // Clears any error bound by an earlier failure.
                        viewModel = null
                        loading = true
                    }
                }

                else -> {}
            }
        }.addTo(onPause)

        // Removing first keeps one observer for this fragment; observing alone on every resume
        // would stack observers, each repeating the same UI updates.
        viewModel.catalogState.removeObservers(this)
        viewModel.catalogState.observe(this) { state ->
            when (state) {
                is Resource.Loading -> {
                    viewBinding.viewModel = null
                    viewBinding.setLoading(false)
                }

                is Resource.Failure -> {
                    viewBinding.setLoading(true)
                    val error = state.error
                    when {
                        // ErrorSnackbar errors leave whatever error the binding already shows.
                        error is ErrorSnackbar -> {
                            // not shown in the layout
                        }

                        else -> viewBinding.viewModel = error
                    }
                }

                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.apply {
            // Two columns, with 8dp spacing converted to pixels for the decoration.
            layoutManager = GridLayoutManager(context, 2)
            addSpacingDecoration(floatDpToPx(8f))
        }
        // The back button forwards to the activity's back handling and does nothing once the
        // fragment is detached.
        val leftIcon = ToolbarAction.BackAction { activity?.onBackPressed() }
        val ui =
            ToolbarUi.Title(title = TextResource.NoArgs(CatalogStrings.toolbarTitle), startButton = leftIcon)
        toolbarViewModel.showToolbar(ui)
    }
}
