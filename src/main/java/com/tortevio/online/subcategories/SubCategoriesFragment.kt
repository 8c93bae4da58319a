package com.tortevio.online.subcategories

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import app.disposables.addTo
import app.disposables.onPause
import app.home.category.SubCategoryActionState
import app.home.category.SubCategoryAdapter
import app.navigation.LauncherNavigator
import app.navigation.route.SignInRouteProvider
import app.util.navigateSafely
import app.util.observeOnMainObservable
import app.util.toSnackbarConfig
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.categories.databinding.FragmentSubCategoriesBinding
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.TextResource
import com.tortevio.core.detachViewHostView
import com.tortevio.core.route.fragment.PlpRouteParameter
import com.tortevio.core.route.fragment.ShopContextParameter
import com.tortevio.core.route.fragment.WebviewRouteParameter
import com.tortevio.core.showInViewHost
import com.tortevio.core.viewmodel.ToolbarAction
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.deeplink.repository.model.DeepLinkViewModel
import com.tortevio.online.R
import dagger.Lazy
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import teldelio.SubCategoriesFragmentBase

/**
 * Sub categories of one category: expandable category cards and navigation banners. Taps go to
 * the view model, whose actions open a product list, a deeplink, a webview or the sign in.
 */
class SubCategoriesFragment : SubCategoriesFragmentBase() {

    @Inject
    internal lateinit var feedFactory: Lazy<SignInRouteProvider>

    @Inject
    lateinit var browserTabs: Lazy<BrowserTabs>

    override val viewModel: SubCategoriesViewModel by viewModels()

    private val deepLinkViewModel: DeepLinkViewModel by activityViewModels()
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    // Inflated on first access and released when the view lifecycle is destroyed
    override val viewBinding: FragmentSubCategoriesBinding by object :
        ReadOnlyProperty<Fragment, FragmentSubCategoriesBinding> {
        private var binding: FragmentSubCategoriesBinding? = null

        init {
            viewLifecycleOwnerLiveData.observe(this@SubCategoriesFragment) { lifecycleOwner ->
                lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentSubCategoriesBinding =
            binding ?: FragmentSubCategoriesBinding.inflate(layoutInflater).also { binding = it }
    }

    private var signInRoute: LauncherNavigator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here because the sign in route registers for an activity result.
        signInRoute = feedFactory.get().constructSignInRoute(this) { viewModel.openCheckout() }
    }

    override fun onResume() {
        super.onResume()
        viewModel.viewState
            .observeOnMainObservable()
            .subscribe { state ->
                when (state) {
                    is SubCategoryState.Loading -> detachViewHostView()
                    is SubCategoryState.Error -> (state.strategy as? DetailedMessageState)?.let {
                        showInViewHost(it.toSnackbarConfig())
                    }
                    is SubCategoryState.Success -> {
                        detachViewHostView()
                        showToolbar(state.value.title)
                        viewBinding.recyclerView.adapter = SubCategoryAdapter(
                            state.value.items,
                            SubCategoryActionState(
                                { viewModel.onSeeAllClick(it) },
                                { parent, child -> viewModel.onSubCategoryClick(parent, child) },
                                { viewModel.onBannerClick(it) }
                            )
                        )
                    }
                }
            }.addTo(onPause)
        viewModel.actionState
            .observeOnMainObservable()
            .subscribe { action ->
                when (action) {
                    is SubCategoryAction.OpenDeepLink -> deepLinkViewModel.dispatch(action.action)
                    is SubCategoryAction.OpenPLP -> openPlp(
                        PlpRouteParameter.ByCategory(
                            action.categoryId,
                            ShopContextParameter(action.categoryContext, action.categoryName),
                            emptyList(),
                            action.catalogType
                        )
                    )
                    is SubCategoryAction.OpenShopInShop -> action.value?.let {
                        openPlp(PlpRouteParameter.ByShopInShop(it))
                    }
                    is SubCategoryAction.OpenWebview -> if (action.isExternal) {
                        browserTabs.get().launch(requireContext(), action.url)
                    } else {
                        findNavController().navigateSafely(
                            R.id.browser_fragment,
                            bundleOf(
                                "PARAMETER" to WebviewRouteParameter.Url(
                                    action.url, action.showTabBar, action.closingStrategy
                                )
                            )
                        )
                    }
                    is SubCategoryAction.AskSignInForCart -> signInRoute?.launch()
                }
            }.addTo(onPause)
    }

    private fun showToolbar(title: String) {
        toolbarViewModel.showToolbar(
            ToolbarUi.Title(
                title = TextResource.Plain(title),
                startButton = ToolbarAction.BackAction { if (isAdded) findNavController().popBackStack() },
                endButton = ToolbarAction.CartAction { viewModel.onCheckoutClicked() }
            )
        )
    }

    private fun openPlp(parameter: PlpRouteParameter) {
        findNavController().navigateSafely(R.id.plpFragment, bundleOf("PARAMETER" to parameter))
    }
}
