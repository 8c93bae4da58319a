/*
 * Hosts a WebView that shows either a remote page from the WebviewParameter uri or inline HTML,
 * and connects JavaScript callbacks from the page to the view model, the session repository, the
 * caller's result receiver and the activity. setupViewModel drives the setup: it creates the
 * CustomWebViewClient, configures the WebView after wiping its cookies, storage and cache,
 * registers the JavaScript bridges, and then loads content. Content loads at once, or for
 * logged-in sessions only after clientConfig emits. System back, the refresh button and the page's
 * goBackEvent all go through goBack, which walks WebView history until it must send a result and
 * finish the activity.
 */
package com.tortevio.webview.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.tortevio.core.deeplink.toDeepLinkUri
import com.tortevio.core.navigation.NavigationViewModel2
import com.tortevio.core.navigation.data.WebviewParameter
import com.tortevio.core.repositories.session.SessionRepository
import com.tortevio.core.repositories.xuadevice.DeviceRepository
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.extensions.buildAlertDialog
import com.tortevio.ui.extensions.observeEvent
import com.tortevio.ui.extensions.observeNotNull
import com.tortevio.ui.navigator.findNavHostFragment
import com.tortevio.webview.BuildConfig
import com.tortevio.webview.R
import com.tortevio.webview.databinding.WebviewBinding
import com.tortevio.webview.ui.client.CustomWebViewClient
import com.tortevio.webview.ui.client.jsInterface.GoBackJsInterface
import com.tortevio.webview.ui.client.jsInterface.GoDetailProductJsInterface
import com.tortevio.webview.ui.client.jsInterface.OrderFinalizedJsInterface
import com.tortevio.webview.ui.client.jsInterface.StartShoppingJsInterface
import com.tortevio.webview.ui.client.jsInterface.TokenExpirationJsInterface
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.koin.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class WebviewFragment : BaseFragment<WebviewBinding, WebviewViewModel>(
    R.layout.webview
) {
    companion object {
        private const val EXTRA_WEBVIEW_PARAMETER = "EXTRA_WEBVIEW_PARAMETER"
    }

    /**
     * Read lazily from the arguments; if the entry is missing or of another type, this and every
     * property derived from it is null, so loadContent loads nothing.
     */
    private val parameter by lazy { arguments?.get(EXTRA_WEBVIEW_PARAMETER) as? WebviewParameter }
    private val uri by lazy { parameter?.uri }
    private val html by lazy { parameter?.html }
    private val isLogged by lazy { parameter?.isLogged }
    private val resultReceiver by lazy { parameter?.resultReceiver }

    /**
     * Shared with the activity; the lazy navigator is resolved when the view model is first
     * created, because it is passed as a parameter.
     */
    private val viewModel by sharedViewModel<WebviewViewModel> {
        parametersOf(navigator, isLogged)
    }

    private val sessionRepository: SessionRepository by inject()
    private val deviceRepository: DeviceRepository by inject()
    private lateinit var customWebViewClient: CustomWebViewClient

    /**
     * Prefers the nav host's controller and falls back to this fragment's own.
     * NavigationViewModel2 is scoped to the graph's ViewModelStoreOwner, so every destination in
     * that graph gets the same instance. getViewModelStoreOwner throws if the graph is not on the
     * back stack.
     */
    private val navigator by lazy {
        val finder = findNavHostFragment(false, false)
        val navController = finder?.navController ?: findNavController()
        val targetViewModelStoreOwner = navController.getViewModelStoreOwner(
            navController.graph.id
        )

        KoinJavaComponent.getKoin().getViewModel<NavigationViewModel2>(
            owner = { ViewModelOwner.from(targetViewModelStoreOwner) },
            parameters = { parametersOf(navController, finder) },
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started. It can fire before the view exists, which is why goBack checks
        // the binding.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu, menu)
        val backMenu = menu.findItem(R.id.id_back)
        val nextMenu = menu.findItem(R.id.id_next)
        // Visibility reflects history when the menu is built; pageChanged events call
        // invalidateOptionsMenu so it is rebuilt after each navigation.
        backMenu.isVisible = binding.webView.canGoBack()
        nextMenu.isVisible = binding.webView.canGoForward()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        // Drops a pending goBack posted by goBackEvent, so it cannot run against a destroyed view.
        binding.webView.removeCallbacks(reloadRunnable)
        super.onDestroyView()
    }

    override fun createViewModel(): WebviewViewModel  = viewModel

    private fun setupWebView() {
        val webView = binding.webView
        // Runs before the settings are applied, so each setup starts with no cookies, web storage
        // or cache, and with caching turned off.
        clearWebData(webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.builtInZoomControls = false
        webView.settings.displayZoomControls = false
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = customWebViewClient

        // Bridge callbacks arrive off the main thread, so goBack is not called directly;
        // reloadRunnable is posted with a 250 ms delay, and onDestroyView removes it from the
        // WebView.
        webView.addJavascriptInterface(GoBackJsInterface {
            postDelayed(reloadRunnable, 250L)
        }, "goBackEvent")
        webView.addJavascriptInterface(OrderFinalizedJsInterface {
            // postValue is used because this runs off the main thread; once the value is true,
            // goBack finishes the activity instead of stepping back in history.
            viewModel.orderFinalized.postValue(true)
            sessionRepository.onOrderFinalized()
        }, "orderFinalizedEvent")
        webView.addJavascriptInterface(StartShoppingJsInterface {
            // Reports RESULT_OK with this request code to the caller before closing the activity.
            resultReceiver?.send(Activity.RESULT_OK, bundleOf("REQUEST_CODE" to 1005))
            activity?.finish()
        }, "startShoppingEvent")
        webView.addJavascriptInterface(GoDetailProductJsInterface { productId, offerId ->
            viewModel.openProductDetail(productId, offerId)
        }, "goDetailProductEvent")
        webView.addJavascriptInterface(TokenExpirationJsInterface {
            viewModel.onTokenExpired()
        }, "tokenExpiration")

        // Remote debugging of page contents is turned on only for the "qa" build type.
        if (BuildConfig.BUILD_TYPE == "qa") {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    fun goBack() {
        // Steps back only when orderFinalized is explicitly false; a null value also falls through
        // to finishing. The binding check covers back presses that arrive before the view is
        // created.
        if (viewModel.orderFinalized.value == false && isBindingInitialized() && binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else  {
            //Send an empty result to the listener before closing
            resultReceiver?.send(Activity.RESULT_OK, bundleOf())
            activity?.finish()
        }
    }

    private fun loadHtmlData() {
        if (html.isNullOrBlank()) return
        // Encoding the markup as base64 keeps characters such as '#' and '%' from being treated as
        // URL syntax by loadData; with NO_PADDING, "a" becomes "YQ" instead of "YQ==".
        val encodedHtml = Base64.encodeToString(html?.toByteArray(), Base64.NO_PADDING)
        binding.webView.loadData(encodedHtml, "text/html", "base64")
    }

    private fun loadUrlData() {
        if (uri.isNullOrBlank()) return
        // Applies the host-specific client config before the first request; a uri without a host
        // skips this step.
        Uri.parse(uri).host?.let { host -> customWebViewClient.setConfig(customWebViewClient.configFor(host)) }
        // Loads only into an empty WebView, so later clientConfig emissions do not replace the
        // page the user is on. The header goes only on this first request.
        if (binding.webView.url.isNullOrEmpty()) {
            val additionalHttpHeaders = mutableMapOf<String, String>()
            additionalHttpHeaders["X-UA-DEVICE"] = deviceRepository.getType().name
            binding.webView.loadUrl(uri ?: "", additionalHttpHeaders)
        }
    }

    override fun setupViewModel() {
        binding.viewModel = viewModel
        // Must come before setupWebView and loadUrlData, which both use this lateinit client.
        customWebViewClient = CustomWebViewClient(viewModel, sessionRepository)

        setupWebView()

        // Logged-in flow: on each non-null config the client is updated, the token script is
        // evaluated if a token exists, and content loading is attempted again.
        if (isLogged == true) {
            viewModel.clientConfig.observeNotNull(viewLifecycleOwner) { config ->
                customWebViewClient.setConfig(config)
                viewModel.token?.let { token ->
                    binding.webView.evaluateJavascript(TokenExpirationJsInterface().script(token), null)
                }
                loadContent()
            }
        } else {
            loadContent()
        }

        // Positive finishes the activity and negative repeats token expiry handling;
        // setCancelable(false) on the result means only the buttons close the dialog.
        viewModel.sessionProblem.observeEvent(this) {
            context?.run {
                buildAlertDialog(
                    title = getString(R.string.you_are_not_logged_title),
                    message = getString(R.string.you_are_not_logged_message),
                    positiveButtonTitle = getString(R.string.ok),
                    cancelable = true,
                    onPositiveButtonClick = { activity?.finish() },
                    onNegativeButtonClick = { viewModel.onTokenExpired() }
                )
            }?.apply {
                setCancelable(false)
            }?.show()
        }

        // Navigates only if the current graph declares the link; otherwise shows it in a toast.
        viewModel.deepLink.observeNotNull(viewLifecycleOwner) { deepLink ->
            val deepLinkUri = toDeepLinkUri(deepLink)
            if (findNavController().graph.hasDeepLink(deepLinkUri)) {
                findNavController().navigate(deepLinkUri)
            } else {
                Toast.makeText(requireContext(), getString(R.string.deepLink_not_handled) + " : $deepLink", Toast.LENGTH_LONG).show()
            }
        }

        viewModel.pageChanged.observeEvent(this) {
            activity?.invalidateOptionsMenu()
        }

        // The refresh button goes through goBack, while swipe-to-refresh reloads the page.
        binding.refreshButton.setOnClickListener(::onRefreshButtonClick)
        binding.swipeRefresh.setOnRefreshListener { onSwipeRefresh() }
    }

    private fun loadContent() {
        // Both checks are independent; if uri and html are both set, the HTML load runs second and
        // replaces the URL load.
        if (!uri.isNullOrBlank()) loadUrlData()
        if (!html.isNullOrBlank()) loadHtmlData()
    }

    private fun onRefreshButtonClick(view: View) {
        goBack()
    }

    private fun onSwipeRefresh() {
        reloadPage()
    }

    private fun reloadPage() {
        // Stops the swipe spinner right away rather than waiting for the page to finish loading.
        binding.swipeRefresh.isRefreshing = false
        binding.webView.scrollTo(0, 0)
        binding.webView.reload()
    }

    private fun shareUrl(url: String?) {
        // Does nothing when the WebView has no URL; otherwise offers the URL through the system
        // share chooser.
        if (url.isNullOrBlank()) return
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_url))
            putExtra(Intent.EXTRA_TEXT, url)
        }
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_url)))
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            goBack()
        }
    }

    // Posted by the page's "goBackEvent": behaves like the back button
    private val reloadRunnable = Runnable {
        onReloadRunnable()
    }

    private fun onReloadRunnable() {
        goBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The menu callbacks read binding, so options are enabled only once the view exists.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Handled items fall through to return true; unknown ids go to the superclass.
            R.id.id_back                 -> binding.webView.goBack()
            R.id.id_next                 -> binding.webView.goForward()
            R.id.id_url                  -> shareUrl(binding.webView.url)
            R.id.id_reload               -> reloadPage()
            else                    -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun clearWebData(webView: WebView) {
        // Any exception ends the remaining steps and is swallowed. Cookie removal is asynchronous,
        // and flush persists the store.
        runCatching {
            CookieManager.getInstance().removeAllCookies(::onCookieRemoved)
            CookieManager.getInstance().flush()
            WebStorage.getInstance().deleteAllData()
            webView.clearCache(true)
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            context?.deleteDatabase("webviewCache.db")
            context?.deleteDatabase("webview.db")
        }
    }

    private fun onCookieRemoved(removed: Boolean) {
        // Nothing to do once the cookies are removed
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Clears the client's state with null and reloads the current page; other request
            // codes only reach the superclass.
            87 -> {
                customWebViewClient.reset(null)
                binding.webView.reload()
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }
}
