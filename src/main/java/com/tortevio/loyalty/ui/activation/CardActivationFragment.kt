/*
 * Activates a loyalty card through a web login page. The fragment clears cookies and loads the
 * environment's OAuth authorize URL in a WebView. On every finished page load, the nested client
 * injects an init script with the card's scheme and number. When it sees the redirect carrying an
 * authorization code, it hands that code to the view model. Once the view model reports
 * activation, a confirmation dialog flags the previous screen, pops, reports to an optional
 * ResultReceiver and finishes the activity. Errors appear as a snackbar whose optional action
 * reloads the page.
 */
package com.tortevio.loyalty.ui.activation

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.os.ResultReceiver
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import com.tortevio.core.analytics.trackEvent
import com.tortevio.core.environment.Environment
import com.tortevio.core.repositories.customer.data.loyaltyCard.LoyaltyCard
import com.tortevio.loyalty.LoyaltyLayouts
import com.tortevio.loyalty.LoyaltyStrings
import com.tortevio.loyalty.ui.save.data.CardBrand
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.base.error.ErrorDetail
import com.tortevio.ui.extensions.showDialog
import com.tortevio.webview.databinding.WebViewBinding
import com.google.android.material.snackbar.Snackbar
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CardActivationFragment : BaseFragment<WebViewBinding, ActivationViewModel>(LoyaltyLayouts.FRAGMENT_CARD_ACTIVATION) {

    companion object {
        /**
         * The scheme is inserted as a number, and the card number and "true" as quoted strings;
         * for example, scheme 1 and card "123" yield init(1, "123", "true").
         */
        fun buildInitScript(scheme: Int, cardNumber: String): String =
            "init($scheme, \"$cardNumber\", \"true\")"
    }

    /**
     * This is null when the key is absent or holds another type, and the view model receives that
     * null as its parameter.
     */
    private val loyaltyCard by lazy {
        arguments?.get("loyalty_card") as? LoyaltyCard
    }

    private val activationViewModel by viewModel<ActivationViewModel> {
        parametersOf(loyaltyCard)
    }

    override fun provideViewModel(): ActivationViewModel = activationViewModel

    override fun setupObservers() {
        super.setupObservers()

        loadActivationPage()

        // If no receiver was passed, the outcome is reported only through the back stack flag
        // below.
        val activationResult: ResultReceiver? = arguments?.getParcelable("android.intent.extra.RESULT_RECEIVER")

        activationViewModel.errors.observe(this) {
            when (it) {
                is ErrorDetail -> Snackbar
                    .make(viewBinding.root, it.title, Snackbar.LENGTH_LONG)
                    .apply {
                        // The retry action is added only when the error supplies an action title,
                        // and it reloads the whole authorize page.
                        if (!it.actionTitle.isNullOrEmpty()) {
                            setAction(it.actionTitle) { loadActivationPage() }
                        }
                    }
                    .show()
            }
        }

        activationViewModel.activatedEvent.observe(this) {
            requireContext()
                .showDialog(
                    title = getString(LoyaltyStrings.LOYALTY_CARD_ACTIVATED_TITLE),
                    message = getString(LoyaltyStrings.LOYALTY_CARD_ACTIVATED_DESCRIPTION),
                    positiveTitle = getString(LoyaltyStrings.DIALOG_POSITIVE_TITLE),
                    cancelable = false
                ) {
                    // The flag is set on the screen underneath before popping, so that screen
                    // finds true in its saved state when it is shown again.
                    findNavController()
                        .previousBackStackEntry
                        ?.savedStateHandle
                        ?.getLiveData<Boolean>("on_activated")
                        ?.value = true

                    findNavController().popBackStack()
                    // The bundle carries request code 1000 and the activity intent's
                    // "need_activation_from" extra, or an empty string when that extra is missing.
                    activationResult?.apply {
                        val resultData = Bundle().apply {
                            putInt("REQUEST_CODE", 1000)
                            putString(
                                "need_activation_from",
                                activity?.intent?.getStringExtra("need_activation_from").orEmpty()
                            )
                        }
                        send(Activity.RESULT_OK, resultData)
                    }
                    // This closes the whole hosting activity, whatever else is on the fragment
                    // back stack.
                    activity?.finish()
                }
                .show()
        }
    }

    private fun loadActivationPage() {
        with(viewBinding.webView) {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            webChromeClient = WebChromeClient()
            webViewClient = WebPageClient(activationViewModel)
            // Cookies from earlier sessions are cleared. Removal is asynchronous, and the load
            // below does not wait for its callback.
            CookieManager.getInstance().removeAllCookies(::onCookiesRemoved)
            if ("prod" == "qa") {
                // LET'S DEBUG THIS !
                WebView.setWebContentsDebuggingEnabled(true)
            }
        }
        // The URL is the environment's base URL plus the authorize path with response_type=code,
        // its client id and the fixed redirect URI that WebPageClient watches for.
        with(Environment().current()) {
            viewBinding.webView.loadUrl(
                baseUrl + String.format(
                    "/oauth/authorize?response_type=code&client_id=%s&redirect_uri=%s",
                    clientId,
                    "http://203.0.113.10:9000/"
                )
            )
        }
    }

    private fun onCookiesRemoved(value: Boolean?) {
    }

    override fun trackScreen() {
        // Nothing is tracked when no card was passed.
        loyaltyCard?.let {
            analytics.trackEvent(
                "LOYALTY", when {
                    it.cardNumber.contains(CardBrand.FINANCE.toString()) -> "LOYALTY_CONNEXION_ONEYFINANCING_CONFIRMATION"
                    it.cardNumber.contains(CardBrand.AUCHAN.toString()) -> "LOYALTY_CONNEXION_ONEY_CONFIRMATION"
                    else -> "LOYALTY_CONNEXION_BELTALIX_CONFIRMATION"
                }
            )
        }
    }

    private class WebPageClient(private val viewModel: ActivationViewModel) : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val uri = request?.url
            val url = uri.toString()
            // The redirect URI is matched as a case-insensitive prefix. Only a non-empty code
            // cancels the load and starts activation; any other URL gets the default handling.
            if (uri != null && url.startsWith("http://203.0.113.10:9000/", true)) {
                val code = uri.getQueryParameter("code")
                if (!code.isNullOrEmpty()) {
                    viewModel.activate(code)
                    view?.stopLoading()
                    return true
                }
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // When the view model supplies a startScript, it runs at the start of every page load.
            viewModel.startScript?.let { script ->
                view?.evaluateJavascript(script, null)
            }
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Beltalix cards use scheme 1 and all other cards use 2. The init call is sent after
            // every finished page load, not just the first.
            val scheme = if (viewModel.loyaltyCard.isBeltalixCard) 1 else 2
            val script = buildInitScript(scheme, viewModel.loyaltyCard.cardNumber)
            view?.evaluateJavascript(script, null)
        }
    }
}
