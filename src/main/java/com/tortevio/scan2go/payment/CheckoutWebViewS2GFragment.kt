/*
 * Hosts the Scan2Go checkout page in a WebView and turns statuses reported by the page into
 * navigation or dialogs. observeViewModel first builds the WebView client and configures the
 * WebView, then subscribes to the view model: urlEvent loads the checkout URL, finishEvent ends
 * the flow, and errorEvent shows an error dialog. Page scripts dispatch a window event named cat,
 * which the injected listener forwards to the JavaScript bridge; handleStatus then picks success,
 * refusal or retry. The nested client and the dialogs read shared state from the view model's
 * paymentInfo, pageScript, urlEvent and loadingState.
 */
package com.tortevio.scan2go.payment

import android.graphics.Bitmap
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import com.tortevio.core.environment.Environment
import app.res.LayoutIds
import com.tortevio.catalog.NavigationIds
import app.res.StringRes
import com.tortevio.scan2go.databinding.FragmentCheckoutWebviewS2gBinding
import com.tortevio.scan2go.error.PaymentError
import com.tortevio.scan2go.model.StatusTripType
import com.tortevio.scan2go.payment.jsinterface.StatusJsBridge
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.extensions.observe
import com.tortevio.ui.extensions.showDialog
import com.tortevio.ui.extensions.showErrorStateDialog
import com.tortevio.ui.extensions.showSimpleDialog
import com.tortevio.ui.extensions.showTwoButtonDialog
import org.koin.android.viewmodel.ext.android.viewModel

class CheckoutWebViewS2GFragment : BaseFragment<FragmentCheckoutWebviewS2gBinding, CheckoutViewModel>(layoutRes = LayoutIds.checkoutWebviewS2g) {

    /**
     * Inject fragment ViewModel.
     */
    private val viewModel: CheckoutViewModel by viewModel()

    private lateinit var checkoutWebViewClient: CheckoutWebViewClient
    /**
     * Last status runnable queued by the bridge, kept so it can be removed again.
     */
    private var pendingRunnable: Runnable? = null

    override fun observeViewModel() {

        // Must exist before setupWebView installs it, and before any urlEvent triggers loadUrl.
        checkoutWebViewClient = CheckoutWebViewClient(this)
        setupWebView()

        val config = Environment().getConfig()

        // The event's content is not used for the URL; the format receives storeParameter,
        // sessionId and cardNumber, in that order.
        observe(viewModel.urlEvent, this) { event ->
            binding.webView.loadUrl(
                String.format(config.checkoutUrlFormat, viewModel.paymentInfo.storeParameter, viewModel.paymentInfo.sessionId, viewModel.paymentInfo.cardNumber)
            )
        }

        observe(viewModel.finishEvent, this) { event ->
            finishCheckoutFlow()
        }

        // A PaymentError gets a dialog that cannot be dismissed and closes the activity; any other
        // error offers its own retry action.
        observe(viewModel.errorEvent, this) { event ->
            if (event is PaymentError) {
                showDialog(requireContext(), event.title, event.message, cancelable = false, positiveButtonAction = FinishActivityAction(this)).show()
            }
            else {
                showErrorStateDialog(requireContext(), event.title, event.message, event.buttonText, ErrorRetryAction(event)).show()
            }
        }

    }

    override fun provideViewModel(): CheckoutViewModel {
        return viewModel
    }

    private fun setupWebView() {
        // Clears cookies left from an earlier session; the completion result is ignored.
        CookieManager.getInstance().removeAllCookies { value -> }
        val webView = binding.webView
        webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
            builtInZoomControls = false
            displayZoomControls = false
            domStorageEnabled = true
        }
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = checkoutWebViewClient
        // Registered under the name cat, the same name the injected listener calls.
        webView.addJavascriptInterface(
            StatusJsBridge { status ->
                val runnable = Runnable {
                    // When a queued runnable runs, it first removes the most recently recorded
                    // runnable from the WebView's queue.
                    pendingRunnable?.let { webView.removeCallbacks(it) }
                    handleStatus(status)
                }
                postDelayed(runnable, 250L)
                pendingRunnable = runnable
            }, "cat"
        )
        // Remote WebView debugging is only enabled for the qa build
        if ("prod" == "qa") {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    private fun handleStatus(status: String) {
        // VALIDATED is treated the same as OK, TECHNICAL_REFUSED gets the refusal dialog, and any
        // other string, including an empty or unknown one, gets the retry dialog.
        when (status) {
            StatusJsBridge.JsStatus.OK.name, StatusJsBridge.JsStatus.VALIDATED.name -> {
                binding.webView.post {
                    onPaymentSuccess()
                }
            }
            StatusJsBridge.JsStatus.TECHNICAL_REFUSED.name -> {
                binding.webView.post {
                    showKoDialog()
                }
            }
            else -> {
                binding.webView.post {
                    showRetryDialog()
                }
            }
        }
    }

    private fun onPaymentSuccess() {
        finishCheckoutFlow()
    }

    private fun showKoDialog() {
        // In this mode, confirming the refusal closes the activity; otherwise confirmation is
        // handed to viewModel.onKoConfirmed.
        if (viewModel.paymentInfo.isAuchanMinuteMode) {
            showDialog(requireContext(), getString(StringRes.paymentKoAuchanMinuteTitle),
                getString(StringRes.paymentKoAuchanMinuteDescription), getString(StringRes.confirmButton), cancelable = false, positiveButtonAction = FinishActivityAction(this)).show()
        }
        else {
            showSimpleDialog(requireContext(), getString(StringRes.paymentKoTitle), getString(StringRes.paymentKoDescription), positiveButtonAction = viewModel::onKoConfirmed)
        }
    }

    private fun showRetryDialog() {
        showTwoButtonDialog(
            context = requireContext(),
            title = getString(StringRes.paymentRetryTitle),
            description = getString(StringRes.paymentRetryDescription),
            positiveButtonAction = { viewModel.onRetryConfirmed()},
            negativeButtonAction = FinishActivityAction(this)
        ).show()
    }

    private fun finishCheckoutFlow() {
        // Only a trip in PRE_CASHING is closed here; other trip statuses are left unchanged.
        if (viewModel.paymentInfo.statusTrip == StatusTripType.PRE_CASHING) {
            viewModel.paymentInfo.statusTrip = StatusTripType.TRIP_CLOSED
        }
        // Navigate only when the current destination offers this action
        if (findNavController().currentDestination?.getAction(NavigationIds.checkoutWebview) != null) {
            findNavController().navigate(NavigationIds.checkoutWebview)
        }
    }

    override fun onDestroyView() {
        // Removes the queued status runnable so that handleStatus does not run against a view that
        // is being torn down.
        binding.webView.removeCallbacks(pendingRunnable)
        super.onDestroyView()
    }

    /**
     * Keeps a reference to the fragment to read and update its view model during page loads.
     */
    private class CheckoutWebViewClient(private val fragment: CheckoutWebViewS2GFragment) : WebViewClient() {

        /**
         * Reset on every page start, so the status listener is injected once per loaded page.
         */
        private var injected: Boolean = false

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // The view model's page script runs at page start, before the urlEvent content is also
            // evaluated as JavaScript.
            fragment.viewModel.pageScript?.let { script ->
                view?.evaluateJavascript(script, null)
            }
            injected = false
            fragment.viewModel.urlEvent.value?.let {
                view?.evaluateJavascript(it.content,null)
            }
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            if (!injected && view!= null) {
                injectStatusScript(view)
                injected = true
            }
            fragment.viewModel.urlEvent.value?.let {
                view?.evaluateJavascript(it.content,null)
            }
            // Each finished page, including redirects, clears the loading indicator.
            fragment.viewModel.loadingState.value = false
            super.onPageFinished(view, url)
        }

        private fun injectStatusScript(view: WebView) {
            // Forwards e.detail.status from each cat window event to the bridge, which is how
            // statuses reach handleStatus.
            view.evaluateJavascript("window.addEventListener('cat', function(e){cat.postMessage(e.detail.status);});", null)
        }

    }
}
