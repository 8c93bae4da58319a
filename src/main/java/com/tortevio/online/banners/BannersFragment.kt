/*
 * Shows a grid of banners taken from the navigation arguments, reports clicks, impressions and
 * views to BannersViewModel, and turns the view model's action stream into navigation.
 * onViewCreated builds the adapter and the grid spacing once per view. onResume sets the toolbar,
 * listens for the cart tab and subscribes to banner actions. Both subscriptions are added to
 * onPause, and onResume makes them again on every resume. Actions open a deep link, a product list
 * by category or keyword, a product page, or a web page in browser tabs or the in-app webview.
 */
package com.tortevio.online.banners

import app.disposables.onPause
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import home.banner.BannerAdapter
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.TextResource
import com.tortevio.core.route.fragment.PdpRouteParameter
import com.tortevio.core.route.fragment.PlpRouteParameter
import com.tortevio.core.route.fragment.ShopContextParameter
import com.tortevio.core.route.fragment.WebviewRouteParameter
import com.tortevio.core.viewmodel.BottomBarViewModel
import com.tortevio.core.viewmodel.BottomTab
import com.tortevio.core.viewmodel.ToolbarAction
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.deeplink.repository.model.DeepLinkViewModel
import com.tortevio.online.databinding.FragmentBannersBinding
import decoration.GridSpanConfig
import app.disposables.addTo
import app.ui.extensions3.hideKeyboard
import dagger.Lazy as InjectedProvider
import javax.inject.Inject
import res.R
import ui.BannersFragmentArgs
import com.tortevio.core.BaseBindingFragment as BaseFragment
import ui.viewBindings
import app.util.dpToPx
import app.util.logTag
import app.util.observeOnMainObservable
import app.util.trackVisibleItems

/**
 * Depends on injection filling browserTabs before onResume, because the external webview action
 * reads it.
 */
class BannersFragment : BannersFragmentBase() {

    @Inject
    lateinit var browserTabs: BrowserTabs

    private val args by navArgs<BannersFragmentArgs>()

    @Inject
    lateinit var viewModelProvider: InjectedProvider<@kotlin.jvm.JvmSuppressWildcards Any>
    override val viewBinding by viewBindings(FragmentBannersBinding::inflate)
    override val viewModel: BannersViewModel by viewModels()

    private val deepLinkViewModel: DeepLinkViewModel by activityViewModels()

    private val bottomBarViewModel: BottomBarViewModel by activityViewModels()
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    private lateinit var bannerAdapter: BannerAdapter

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets a list built from the banner argument, and each of its callbacks
        // forwards one banner to the view model. Clicks go to onBannerClicked and impressions go
        // to onBannerImpression.
        bannerAdapter = BannerAdapter(
            args.banners.toList(),
            { viewModel.onBannerClicked(it) },
            { viewModel.onBannerImpression(it) },
        )
        viewBinding.recyclerView.apply {
            // Outer edges get 12dp. Top spacing drops to 6dp outside the top row, and start
            // spacing drops to 6dp outside the start column. GridSpanConfig only passes the
            // position and first/last flags, so row and column come from the span count.
            val span = (layoutManager as? GridLayoutManager)?.spanCount ?: 1
            // With span 2, positions 0 and 1 get a 12dp top and position 2 gets 6dp. Position 2
            // gets a 12dp start because 2 % 2 == 0, and position 3 gets 6dp. Without a
            // GridLayoutManager, span falls back to 1, so every item gets a 12dp start and only
            // position 0 gets a 12dp top.
            addItemDecoration(
                GridSpanConfig(
                    top = { position, _, _ -> if (position < span) 12.dpToPx else 6.dpToPx },
                    bottom = { _, _, _ -> 12.dpToPx },
                    left = { position, _, _ -> if (position % span == 0) 12.dpToPx else 6.dpToPx },
                    right = { _, _, _ -> 12.dpToPx },
                ),
            )
            adapter = bannerAdapter
        }
        // Separate from the adapter's impression callback: it tracks the same banners and sends
        // each visible one to onBannerViewed.
        viewBinding.recyclerView.trackVisibleItems(args.banners.toList()) {
            it.forEach { banner -> viewModel.onBannerViewed(banner) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides any keyboard left open by the previous screen when this one comes back.
        activity?.hideKeyboard()
        toolbarViewModel.showToolbar(
            ToolbarUi.Title(
                title = TextResource.NoArgs(R.string.home_banners_title),
                startButton = ToolbarAction.BackAction {
                    // The isAdded check keeps a late back tap from asking for a NavController
                    // after the fragment has left its host.
                    if (isAdded) findNavController().popBackStack()
                },
            ),
        )
        // Only cart-tab events pass the filter. Each one pops the back stack down to
        // bottomNavigation and keeps that destination, because inclusive is false.
        bottomBarViewModel.tabs.filter { it == BottomTab.CartTab }.observeOnMainObservable()
            .subscribe { findNavController().popBackStack(R.id.bottomNavigation, false) }
            .addTo(onPause)

        viewModel.actionState
            .observeOnMainObservable()
            .subscribe {
                // Logs each action before it is handled, which helps when a tap seems to do
                // nothing.
                Log.d(logTag(), "Receive new ActionState $it")
                when (it) {
                    is BannerAction.OpenDeeplink -> deepLinkViewModel.dispatch(it.action)
                    is BannerAction.OpenPLPCategory -> {
                        // Every destination reads its route object under the same "PARAMETER" key.
                        // A category listing passes null for both the shop context's second value
                        // and the last argument.
                        findNavController().navigate(
                            R.id.plpFragment,
                            bundleOf(
                                "PARAMETER" to PlpRouteParameter.ByCategory(
                                    it.categoryId,
                                    ShopContextParameter(it.shopContext, null),
                                    it.filters,
                                    null,
                                ),
                            ),
                        )
                    }
                    is BannerAction.OpenPLPKeywords -> findNavController().navigate(
                        R.id.plpFragment,
                        bundleOf(
                            "PARAMETER" to PlpRouteParameter.ByKeyword(
                                keyword = it.keywords,
                                shopContext = ShopContextParameter(it.shopContext, null),
                            ),
                        ),
                    )
                    is BannerAction.OpenPDP -> {
                        findNavController().navigate(
                            R.id.pdpFragment,
                            bundleOf("PARAMETER" to PdpRouteParameter.ByReference(it.productReference)),
                        )
                    }
                    is BannerAction.OpenWebview -> {
                        // isExternal picks the target: true opens the URL through browserTabs
                        // outside the app, and false pushes the in-app webview destination.
                        if (it.isExternal) {
                            browserTabs.launch(requireContext(), it.url)
                        } else {
                            findNavController().navigate(
                                R.id.webview,
                                bundleOf(
                                    "PARAMETER" to WebviewRouteParameter.Url(it.url, true),
                                ),
                            )
                        }
                    }
                }
            }.addTo(onPause)
    }
}
