/*
 * Shows a terms page in a WebView and lets the user accept it or close the screen. On each resume
 * it configures the WebView, subscribes to the view model's accepted, html and error events, and
 * wires the two buttons. An html event hides the loading state and renders the page, accepted
 * navigates onward, and error shows a dialog whose OK reloads the page. The binding comes from a
 * private delegate that inflates it on first access and drops it when the view lifecycle is
 * destroyed, so a later view gets a fresh binding.
 */
package com.tortevio.scan2go.cgu

import android.view.View
import android.webkit.WebChromeClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.tortevio.core.NavDestinations
import com.tortevio.scan2go.databinding.FragmentCguWebviewS2gBinding
import app.ui.extensions3.observeEvents
import app.hilt.cgu.HiltCGUWebViewS2GFragment
import app.util.buildOkDialog
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class CGUWebViewS2GFragment : HiltCGUWebViewS2GFragment() {

    /* region ui */

    // View binding
    private val viewBindingDelegate: ViewBindingDelegate<FragmentCguWebviewS2gBinding> =
        ViewBindingDelegate(this)
    /**
     * Read through the delegate, so the first access inflates the layout.
     */
    override val viewBinding: FragmentCguWebviewS2gBinding by viewBindingDelegate
    override val viewModel: CGUWebViewS2GViewModel by viewModels()

    /* region lifecycle */

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not once per view, so the settings are applied again each time the
        // fragment comes back.
        setupWebView()
        viewModel.observeData()

        viewBinding.apply {
            setOnCancelClick { onCloseClick(it) }
            // The retry-click handler starts acceptance, not a reload.
            setOnRetryClick { onAcceptClick(it) }
        }
    }

    /* endregion */

    /* region logic */

    private fun setupWebView() {
        viewBinding.webView.apply {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.builtInZoomControls = false
            settings.displayZoomControls = false
            settings.domStorageEnabled = true
            webChromeClient = android.webkit.WebChromeClient()
        }
    }

    private fun CGUWebViewS2GViewModel.observeData() {
        // accepted
        accepted.observeEvents(this@CGUWebViewS2GFragment, block = { navigate() })
        // html
        html.observeEvents(this@CGUWebViewS2GFragment, block = { html ->
            viewBinding.apply {
                setLoading(false)
                // With a null base URL, relative links in the HTML have nothing to resolve
                // against.
                webView.loadDataWithBaseURL(null, html, "text/html; charset=UTF-8", "UTF-8",null)
            }
        })
        // error
        error.observeEvents(this@CGUWebViewS2GFragment, block = { dialog ->
            requireContext().buildOkDialog(dialog.dialogTitle, dialog.dialogDescription) { retrieveDataCgu() }.show()
        })
    }

    private fun navigate() {
        val actionId = NavDestinations.EXCEPTIONAL_HOUR_UI
        // navigate only when the current destination knows the action
        if (findNavController().currentDestination?.getAction(actionId) != null) {
            findNavController().navigate(actionId)
        }
    }

    /**
     * Finishes the host activity, or does nothing if the fragment is no longer attached to one.
     */
    private fun onCloseClick(view: View) = activity?.finish()

    private fun onAcceptClick(view: View) {
        viewBinding.setLoading(true)
        viewModel.acceptCgu()
    }

    /* endregion */

    /* region mics */

    companion object {

        private class ViewBindingDelegate<out T : ViewBinding>(
            private val fragment: Fragment
        ) : ReadOnlyProperty<Fragment, T> {

            /**
             * Cached binding, null before the first access and after the view is destroyed.
             */
            private var binding: T? = null

            init {
                // Observed with the fragment as owner, so every new view lifecycle gets its own
                // destroy hook that clears the cache.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }
            }

            @Suppress("UNCHECKED_CAST")
            override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
                return binding ?: buildViewBinding().also { binding = it }
            }

            /**
             * Always inflates this fragment's own layout with the fragment's inflater and no
             * parent, then casts it to T.
             */
            private fun buildViewBinding(): T =
                FragmentCguWebviewS2gBinding.inflate(fragment.layoutInflater) as T
        }
    }

    /* endregion */
}
