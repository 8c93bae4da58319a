/*
 * Hosts a WebView screen whose page loads and navigation commands come from WebviewViewModel
 * through two streams, and maps them onto the WebView, the navigation controller, the toolbar and
 * other routes. onViewCreated builds the sign-in route and configures the WebView: it wipes
 * cookies, storage and cache, enables JavaScript and registers bridges that forward page calls
 * into view-model callbacks. onResume then subscribes to actionState and viewState, and starts
 * loading only when the WebView has no URL yet. The chrome client reports progress and finished
 * loads back to the view model. Back handling is shared by the system back button, the toolbar
 * button and a view-model action.
 */
package com.tortevio.webview.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.plp.observer.FunctionObserverAdapter
import app.webbridge.ActionBridge
import app.webbridge.AuthenticationBridge
import app.webbridge.OptionalActionBridge
import app.webbridge.ProductOfferBridge
import app.webbridge.StringCallbackBridge
import app.webbridge.TokenExpiredBridge
import app.webbridge.TotalPriceBridge
import app.webbridge.VoidCallbackBridge
import app.auth.AuthNavigator
import designsystem.AppDrawables
import com.tortevio.core.toolbar.NavigationIcons
import dagger.Lazy as InjectedProvider
import app.navigation.LauncherNavigator
import androidx.navigation.fragment.NavHostFragment as NavigationHelper
import app.disposables.addTo
import app.disposables.pauseDisposables
import app.util.logTag
import app.util.navigateSafely
import app.util.runWhenResumed
import app.util.shareText
import app.util.observeOnMainObservable
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.NavDestinations
import com.tortevio.core.TextResource
import com.tortevio.core.route.activity.OrderOnlineRouteParameter
import com.tortevio.core.route.fragment.PdpRouteParameter
import com.tortevio.core.route.fragment.PlpRouteParameter
import com.tortevio.core.route.fragment.ShopContextParameter
import com.tortevio.core.viewmodel.BottomBarViewModel
import com.tortevio.core.viewmodel.ToolbarAction
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.webview.R
import com.tortevio.webview.databinding.FragmentWebviewBinding
import javax.inject.Inject
import navigation.NavigationAction
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class WebviewFragment : HiltWebviewFragment() {

    /**
     * Read only through routeFactory, so the navigator is obtained when a route is first needed
     * rather than at injection time.
     */
    @Inject
    lateinit var _router: InjectedProvider<AuthNavigator>

    @Inject
    lateinit var browserTabs: BrowserTabs

    val routeFactory: AuthNavigator
        get() = _router.get()

    private val bottomBarViewModel: BottomBarViewModel by activityViewModels()

    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    /**
     * Created with the fragment, so its init can start observing viewLifecycleOwnerLiveData before
     * any view exists.
     */
    private val viewBindingDelegate = ViewBindingDelegate(this@WebviewFragment)

    /**
     * Built on first access in setupWebView. Progress below 100 keeps the bar visible, and 100
     * hides it: 45 shows the bar at 45, 100 sets it to GONE. The isAdded check skips callbacks
     * that arrive after the fragment is detached, when the binding must not be touched.
     */
    private val webChromeClientLazy: ChromeClientFactory by lazy {
        ChromeClientFactory(onProgressChange = { newProgress: Int ->
            if (isAdded) {
                Log.d(logTag(), "PageLoadingInProgress - $newProgress")
                viewBinding.loadingBar.apply {
                    visibility = if(newProgress < 100) View.VISIBLE else View.GONE
                    setProgress(newProgress, true)
                }
            }
        }, onLoadUrl = { url: String? ->
            if (isAdded && url != null) {
                Log.d(logTag(), "Page Loaded - $url")
                // Reports the finished URL to the view model, then invalidates the options menu so
                // onCreateOptionsMenu recomputes back and forward visibility for the new history.
                viewModel.onPageLoaded(url)
                activity?.invalidateOptionsMenu()
                viewBinding.loader.visibility = View.GONE
                viewBinding.loadingBar.visibility = View.GONE
            }
        })
    }

    /**
     * A single instance is passed the view model and receives the headers and base URL before each
     * LoadUrl state in onResume.
     */
    private val webViewClientLazy: WebViewClientFactory by lazy {
        WebViewClientFactory(
            webViewModel = viewModel
        )
    }

    /**
     * Assigned in onViewCreated, which runs before onResume, where the OpenLogin action launches
     * it.
     */
    private lateinit var signInRoute: LauncherNavigator

    override val viewModel: WebviewViewModel by viewModels()

    override val viewBinding: FragmentWebviewBinding by viewBindingDelegate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with the fragment as lifecycle owner, so the callback lives only as long as
        // this fragment. Every back press is routed to handleBackPress instead of the default pop.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            handleBackPress()
        }
    }

    override fun onResume() {
        super.onResume()

        // Subscriptions are created again on every resume and attached to pauseDisposables(), so
        // each resume gets a fresh pair of observers.
        viewModel.actionState.observeOnMainObservable().subscribe { action: WebViewAction? ->
            Log.d(logTag(), "Receive action State $action")
            when (action) {
                is WebViewAction.OpenLogin -> {
                    signInRoute.launch()
                }

                is WebViewAction.SetAccessToken -> pushAccessToken(action.accessToken)
                is WebViewAction.ReloadWebview -> {
                    viewBinding.webview.reload()
                }

                is WebViewAction.SetTabBarVisibility -> {
                    // Showing the bar also turns on the options menu. The start icon is a close
                    // icon when closingStrategy is CLOSE and a back icon otherwise, but both
                    // buttons run handleBackPress.
                    if (action.showTabBar) {
                        setHasOptionsMenu(true)
                        val icon = if (viewModel.closingStrategy == NavigationAction.CLOSE) {
                            AppDrawables.close
                        } else {
                            NavigationIcons.back
                        }
                        toolbarViewModel.showToolbar(
                            ToolbarUi.Title(
                                title = TextResource.Plain(""),
                                startButton = ToolbarAction.BackAction(icon) { handleBackPress() }
                            )
                        )
                    } else {
                        toolbarViewModel.hideToolbar()
                    }
                }

                is WebViewAction.OnBackPressed -> {
                    handleBackPress()
                }

                is WebViewAction.OpenHomepage -> {
                    // Leaves this screen first, then restarts the host activity class with the
                    // action URL as its data URI.
                    NavigationHelper.findNavController(this).navigateUp()
                    val homepageIntent: Intent =
                        Intent(requireContext(), requireActivity()::class.java).apply {
                            data = Uri.parse(action.url)
                        }
                    activity?.startActivity(homepageIntent)
                }

                is WebViewAction.OpenPLPCategory -> {
                    // Destinations read their arguments from the "PARAMETER" key. A category
                    // listing is opened without a catalog type.
                    NavigationHelper.findNavController(this).navigateSafely(
                        resId = NavDestinations.PLP,
                        args = bundleOf("PARAMETER" to PlpRouteParameter.ByCategory(
                            catId = action.categoryId,
                            shopContext = ShopContextParameter(
                                id = action.shopContext,
                                name = action.shopName
                            ),
                            filters = action.filters,
                            catalogType = null
                        ))
                    )
                }

                is WebViewAction.OpenPLPKeywords -> {
                    NavigationHelper.findNavController(this).navigateSafely(
                        resId = NavDestinations.PLP,
                        args = bundleOf("PARAMETER" to PlpRouteParameter.ByKeyword(
                            keyword = action.keywords,
                            shopContext = ShopContextParameter(
                                id = action.shopContext,
                                name = action.shopName
                            )
                        ))
                    )
                }

                is WebViewAction.OpenPDP -> {
                    NavigationHelper.findNavController(this).navigateSafely(
                        resId = NavDestinations.PDP,
                        args = bundleOf("PARAMETER" to PdpRouteParameter.ByReference(
                            reference = action.productReference
                        ))
                    )
                }

                is WebViewAction.OpenPDPById -> {
                    NavigationHelper.findNavController(this).navigateSafely(
                        resId = NavDestinations.PDP,
                        args = bundleOf("PARAMETER" to PdpRouteParameter.ById(
                            productId = action.productId,
                            offerId = action.offerId
                        ))
                    )
                }

                is WebViewAction.OpenOrderList -> {
                    // Order screens are reached through the profile route built for this fragment,
                    // not through the navigation controller.
                    routeFactory.createProfileRoute(this).launch(
                        parameter = OrderOnlineRouteParameter.List
                    )
                }

                is WebViewAction.OpenOrderDetail -> {
                    routeFactory.createProfileRoute(this).launch(
                        parameter = OrderOnlineRouteParameter.Detail(
                            orderId = action.orderId,
                            subOrderId = action.subOrderId,
                            applicationId = action.applicationId
                        )
                    )
                }

                is WebViewAction.OpenS2GPayment -> {
                    NavigationHelper.findNavController(this).navigateSafely(
                        resId = NavDestinations.S2G_PAYMENT,
                        args = bundleOf("PARAMETER" to true)
                    )
                }

                is WebViewAction.OpenWebview -> {
                    // External URLs go to browser tabs. Internal ones load in this WebView
                    // directly, without the headers that a LoadUrl state supplies.
                    if (action.isExternal) {
                        browserTabs.launch(requireContext(), action.url)
                    } else {
                        viewBinding.webview.loadUrl(action.url)
                    }
                }

                is WebViewAction.OpenPopupPushNotification -> {
                    routeFactory.createAccountRoute(this).showDialog()
                }

                is WebViewAction.OpenLoyaltyDetail -> {
                    NavigationHelper.findNavController(this).navigateSafely(
                        resId = NavDestinations.LOYALTY_DETAIL
                    )
                }

                else -> {}
            }
        }.addTo(pauseDisposables())

        viewModel.viewState.observeOnMainObservable().subscribe { viewState: WebViewState? ->
            Log.d(logTag(), "Receive view State $viewState")
            when (viewState) {
                is WebViewState.Loading -> {
                    viewBinding.loader.visibility = View.VISIBLE
                }

                is WebViewState.LoadUrl -> {
                    // The client gets the headers and the base URL before loadUrl starts, so they
                    // are in place for the request it is about to see.
                    webViewClientLazy.setHeaders(viewState.headers)
                    webViewClientLazy.onLoadUrl(viewState.url, viewModel.baseUrl())
                    viewBinding.webview.loadUrl(viewState.url, viewState.headers)
                }

                is WebViewState.LoadData -> {
                    // Renders HTML supplied by the view model, using the given MIME type and
                    // encoding, instead of fetching a URL.
                    viewBinding.webview.loadData(
                        viewState.html,
                        viewState.mimeType,
                        viewState.encoding
                    )
                }

                else -> {}
            }
        }.addTo(pauseDisposables())

        // A null URL means this WebView has loaded nothing yet, which is the case on the first
        // resume or after the binding was inflated again. Later resumes keep the current page.
        if (viewBinding.webview.url == null) {
            viewModel.startWebview()
        }
    }

    /**
     * Rebuilt whenever the menu is invalidated, for example after each finished page load. Back
     * and forward are shown only when the WebView history allows them.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.webview, menu)

        menu.apply {
            findItem(R.id.menu_back).isVisible = viewBinding.webview.canGoBack()
            findItem(R.id.menu_forward).isVisible = viewBinding.webview.canGoForward()
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_back -> {
                viewBinding.webview.goBack()

                true
            }

            R.id.menu_forward -> {
                viewBinding.webview.goForward()

                true
            }

            R.id.menu_open_in_browser -> {
                // Hands the current URL to the share helper. A null or blank URL does nothing.
                openExternalUrl(viewBinding.webview.url)
                true
            }

            R.id.menu_refresh -> {
                reloadPage()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Every pause asks the view model to refresh the cart and journey, whatever page is
        // showing.
        viewModel.refreshCartAndJourney()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh uses the same reload path as the menu's refresh item.
        viewBinding.refreshLayout.setOnRefreshListener {
            reloadPage()
        }
        bottomBarViewModel.reset()
        // A null sign-in result is ignored. Any other result restarts the WebView flow, wrapped in
        // runWhenResumed.
        signInRoute = routeFactory.constructSignInRoute(this) {
            if (it == null) {
                return@constructSignInRoute
            }
            runWhenResumed {
                viewModel.startWebview()
            }
        }
        // Runs after signInRoute is assigned and before onResume, so the bridges and clients exist
        // before the first startWebview call.
        setupWebView()
    }

    override fun onStop() {
        super.onStop()

        // Hides the bottom bar while this screen is stopped. onViewCreated resets it again for the
        // next view.
        bottomBarViewModel.hide()

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun clearWebData(webView: WebView) {
        runCatching {
            CookieManager.getInstance().removeAllCookies { }
            CookieManager.getInstance().flush()
            WebStorage.getInstance().deleteAllData()
            webView.clearCache(true)
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() = with(viewBinding.webview) {
        clearWebData(this)
        settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            builtInZoomControls = false
            displayZoomControls = false
            domStorageEnabled = true
        }
        webChromeClient = webChromeClientLazy
        webViewClient = webViewClientLazy
        addJavascriptInterface(
            TotalPriceBridge(viewModel.jsOrderCallback), "OrderFinalized"
        )
        // The lambda calls jsS2GOrderCallback with no arguments, whatever the page passes in.
        addJavascriptInterface(
            StringCallbackBridge { viewModel.jsS2GOrderCallback.invoke() }, "cat"
        )
        addJavascriptInterface(
            ActionBridge(viewModel.jsBackCallback), "goBackEvent"
        )
        addJavascriptInterface(
            ProductOfferBridge(viewModel.jsProductCallback), "goDetailProductEvent"
        )
        addJavascriptInterface(
            VoidCallbackBridge(viewModel.jsShoppingCallback), "startShoppingEvent"
        )
        // The same bridge type is registered twice under two names, once with the refresh callback
        // and once with the refresh-and-reload callback.
        addJavascriptInterface(
            AuthenticationBridge(viewModel.jsRefreshCallback),
            "MobileAppBridge_refreshAuthenticationInfo"
        )
        addJavascriptInterface(
            AuthenticationBridge(viewModel.jsRefreshAndReloadCallback),
            "MobileAppBridge_refreshAuthenticationInfoAndReload"
        )
        addJavascriptInterface(
            TokenExpiredBridge(viewModel.jsTokenExpirationCallback), "tokenExpiration"
        )
        // Exposed to the page as needLoginEvent and backed by jsNedCallback.
        addJavascriptInterface(
            OptionalActionBridge(viewModel.jsNedCallback), "needLoginEvent"
        )
    }

    /**
     * Steps back in WebView history only when all three conditions hold: the page is not the root
     * page, there is history, and the strategy is BACK. Any other case leaves the screen with
     * navigateUp. For example, with history present but strategy CLOSE, back still leaves the
     * screen.
     */
    private fun handleBackPress() {
        if (!isAdded) return

        if (viewModel.isRootPage().not() && viewBinding.webview.canGoBack()
            && viewModel.closingStrategy == NavigationAction.BACK
        ) {
            viewBinding.webview.goBack()
        } else {
            NavigationHelper.findNavController(this).navigateUp()
        }
    }

    private fun reloadPage() {
        // Stops the pull-to-refresh spinner at once instead of waiting for the load, then scrolls
        // to the top and reloads.
        viewBinding.refreshLayout.isRefreshing = false
        viewBinding.webview.scrollTo(0, 0)
        viewBinding.webview.reload()
    }

    private fun pushAccessToken(accessToken: String) {
        // Runs two scripts built from the token, the token-expiry one first. Their results are
        // discarded because no callback is given.
        viewBinding.webview.evaluateJavascript(
            TokenExpiredBridge().tokenExpiredScript(accessToken), null
        )
        viewBinding.webview.evaluateJavascript(
            AuthenticationBridge().authenticationResponseScript(accessToken), null
        )
    }

    private fun openExternalUrl(url: String?) {
        url?.takeIf { !it.isBlank() }?.let {
            activity?.run {
                shareText(
                    url = it, shareTitle = getString(R.string.open_in_browser)
                )
            }
        }
    }

    /**
     * Supplies the binding lazily and drops it when the view lifecycle that used it is destroyed.
     */
    private class ViewBindingDelegate(
        private val fragment: Fragment
    ) : ReadOnlyProperty<Fragment, FragmentWebviewBinding> {

        private var binding: FragmentWebviewBinding? = null

        init {
            // Uses the fragment itself as owner, so each new view lifecycle gets its own observer
            // that clears the binding when that view is destroyed.
            fragment.viewLifecycleOwnerLiveData.observe(fragment,
                FunctionObserverAdapter { owner ->
                    owner.lifecycle.addObserver(BindingLifecycleObserver())
                })
        }

        /**
         * Inflates on first access and caches the binding. After onDestroy clears it, the next
         * access inflates a new binding with a new WebView.
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>) =
            binding ?: FragmentWebviewBinding.inflate(fragment.layoutInflater).also {
                binding = it
            }

        private inner class BindingLifecycleObserver : DefaultLifecycleObserver {

            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        }
    }
}
