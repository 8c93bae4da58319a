/*
 * Drives a barcode-scanning cart screen where a camera scanner sits behind a bottom-sheet result
 * panel. Each decoded or typed code goes to CartS2GViewModel.scanBarcode, and the view model's
 * Resource states then fill the product list or set an error on the binding. bottomSheetCallback
 * ties the panel's slide offset and state to toolbar and overlay alpha, camera visibility, the
 * back-press callback and paused decoding. Scans are throttled by scanEnabled, which each scan
 * clears and enableScanRunnable sets again 2000 ms later. The sheet callback is attached 500 ms
 * after view state is restored and detached in onDestroyView.
 */
package com.tortevio.scan2go.cart

import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import animation.FadeInterpolator
import com.tortevio.scan2go.S2GFragmentBase as BaseCartFragment
import app.cart2.CartProductItem
import app.cart2.ProductAdapter as ProductCartAdapter
import com.tortevio.scan2go.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.zxing.BarcodeFormat
import databinding.FragmentCartS2gBinding
import decoration.GridSpanConfig
import app.error4.ErrorMessage
import app.ui.extensions3.hideKeyboard
import app.ui.extensions3.observeEvents
import app.ui.extensions3.showKeyboard
import java.lang.ref.WeakReference
import kotlin.math.min
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import resource.Resource
import barcode.BarcodeScanner
import scanner.R as ScannerR
import app.ui.extensions.setVisible
import app.util.dpToPx

class CartS2GFragment : BaseCartFragment() {

    /**
     * ViewBindingDelegate inflates the binding on first access and drops it when the view
     * lifecycle is destroyed.
     */
    override val viewBinding: FragmentCartS2gBinding by ViewBindingDelegate(this)
    override val viewModel: CartS2GViewModel by viewModels()
    /**
     * Assigned in onViewCreated from the app bar's own background, so alpha changes here fade the
     * app bar itself; bottomSheetCallback reads it and is attached only after that.
     */
    private lateinit var toolbarBackground: Drawable
    /**
     * Created once in onCreate and observes the fragment lifecycle; each new view hands it a
     * WeakReference to its barcode view.
     */
    private lateinit var scannerLifecyclerObserver: BarcodeScanner
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // fadeInterpolator's output is scaled onto the 0–255 Drawable alpha range.
            toolbarBackground.alpha = (fadeInterpolator.getInterpolation(slideOffset) * 255).toInt()
            // Overlays fade at twice the sheet speed: at slideOffset 0.25, progress is 0.5 and
            // factor is 0.5; from 0.5 upward, progress is capped at 1 and factor is 0.
            val progress = min(1f, slideOffset * 2f)
            val factor = 1f - progress
            viewBinding.viewBorderCentredScan.alpha = fadeInterpolator.getInterpolation(factor)
            // Scaling by 0.7 passes the manual button a lower value than the scan border at every
            // offset.
            viewBinding.buttonManual.alpha = fadeInterpolator.getInterpolation(factor * 0.7f)
            with(viewBinding.buttonSettingsPermission) {
                if (visibility == View.VISIBLE) {
                    // At progress 0 the input is 0.49; it turns negative once progress passes 0.7,
                    // which is slideOffset above 0.35.
                    alpha = fadeInterpolator.getInterpolation((0.7f - progress) * 0.7f)
                }
            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // The title shows only when fully expanded; any other state, including settling or
            // hidden, hides it.
            viewBinding.title.setVisible(newState == BottomSheetBehavior.STATE_EXPANDED)
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    viewModel.trackPanelToggle(true)
                    // While expanded, system back runs backPressCallback, which dismisses manual
                    // entry and collapses the sheet.
                    backPressCallback.isEnabled = true
                    viewBinding.camera.visibility = View.INVISIBLE
                    viewBinding.buttonManual.setVisible(false)
                    viewBinding.groupFooterBottom.setVisible(true)
                    // The expanded end values are set directly instead of depending on the last
                    // onSlide offset.
                    toolbarBackground.alpha = 255
                    viewBinding.viewBorderCentredScan.alpha = 1f
                    viewBinding.buttonManual.alpha = 1f
                    updateBackClickListener(false)
                    // Decoding stays paused while the list covers the camera. It resumes only on
                    // collapse, and only if the barcode view reports its camera closed.
                    scannerLifecyclerObserver.pauseDecoding()
                }
                BottomSheetBehavior.STATE_COLLAPSED,
                BottomSheetBehavior.STATE_DRAGGING -> {
                    // Only a collapse is tracked; dragging alone is not reported.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        viewModel.trackPanelToggle(false)
                    }
                    // flashClickListener is bound to onBackClick only when collapsed; dragging
                    // clears it.
                    updateBackClickListener(newState == BottomSheetBehavior.STATE_COLLAPSED)
                    backPressCallback.isEnabled = false
                    viewBinding.groupFooterBottom.setVisible(false)
                    viewBinding.camera.visibility = View.VISIBLE
                    viewBinding.buttonManual.setVisible(true)
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED && viewBinding.camera.barcodeView.isCameraClosed) {
                        scannerLifecyclerObserver.resumeScanning()
                    }
                }
            }
        }
    }

    // Replacing the player stops and releases the previous one.
    private var mediaPlayer: MediaPlayer? = null
        set(value) {
            field?.stop()
            field?.release()
            field = value
        }

    /**
     * Gate for camera results: false from a scan until enableScanRunnable runs, so any decodes
     * arriving in that window are dropped.
     */
    private var scanEnabled = true

    companion object {
        private val fadeInterpolator = FadeInterpolator()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application context is used, so the player holds no reference to the fragment's
        // context.
        mediaPlayer = MediaPlayer.create(requireContext().applicationContext, ScannerR.raw.beep)
        // Accepts only EAN-8, EAN-13 and Code 128. The bound reference looks up the activity at
        // each call rather than capturing it now.
        scannerLifecyclerObserver = BarcodeScanner(
            this::getActivity,
            listOf(BarcodeFormat.EAN_8, BarcodeFormat.EAN_13, BarcodeFormat.CODE_128)
        )
        lifecycle.addObserver(scannerLifecyclerObserver)
    }

    override fun onDestroy() {
        // Releases the player and detaches the scanner observer before the fragment is destroyed.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        lifecycle.removeObserver(scannerLifecyclerObserver)
        super.onDestroy()
    }

    override fun onDestroyView() {
        viewBinding.scanResult?.refreshProducts()
        // Detached while the old views still exist; addSheetCallback attaches it again for the
        // next view.
        BottomSheetBehavior.from(viewBinding.resultPanel).removeBottomSheetCallback(bottomSheetCallback)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Held weakly because the scanner lives for the whole fragment while views can be
        // recreated.
        scannerLifecyclerObserver.barcodeView = WeakReference(viewBinding.camera.barcodeView)
        updateBackClickListener(true)
        with(viewBinding) {
            // historyClickListener requests camera permission, galleryClickListener collapses the
            // panel, and helpClickListener collapses the panel and navigates.
            backClickListener = View.OnClickListener(::onCloseClick)
            closeClickListener = View.OnClickListener(::onManualSubmit)
            historyClickListener = View.OnClickListener(::onTorchClick)
            scanClickListener = View.OnClickListener(::onManualEntryClick)
            galleryClickListener = View.OnClickListener(::onRetryClick)
            helpClickListener = View.OnClickListener(::onResetCartClick)
        }
        // Toggles between the camera preview and the settings button; onSlide checks that button's
        // visibility before fading it.
        scannerLifecyclerObserver.cameraPermission.observe(viewLifecycleOwner) {
            viewBinding.camera.setVisible(it)
            viewBinding.buttonSettingsPermission.setVisible(!it)
        }
        scannerLifecyclerObserver.resultData.observeEvents(viewLifecycleOwner) {
            // The flag is cleared before the view-model call, so a second decode arriving during
            // the beep and request is ignored.
            if (!scanEnabled) return@observeEvents
            scanEnabled = false
            scannerLifecyclerObserver.vibrate()
            mediaPlayer?.start()
            viewModel.scanBarcode(it.text, "scan")
            // Re-enables scanning after 2 s even if no result arrives; each non-loading state
            // restarts this timer.
            view.postDelayed(enableScanRunnable, 2000L)
        }
        with(viewBinding.historyList) {
            // Starts with an empty adapter, so showProducts clears and refills this same adapter.
            adapter = ProductCartAdapter(emptyList())
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(
                GridSpanConfig(
                    { _, _, _ -> dpToPx(4) },
                    { _, _, _ -> dpToPx(4) },
                    { _, _, _ -> dpToPx(4) },
                    { _, _, _ -> dpToPx(4) }
                )
            )
        }
        // Bound to viewLifecycleOwner, so it is removed along with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressCallback)
        with(viewBinding.appBar) {
            // Without an outline provider the app bar casts no elevation shadow.
            outlineProvider = null
            toolbarBackground = background
        }
        // Starts fully transparent; onSlide and the expanded state raise it.
        toolbarBackground.alpha = 0
        viewBinding.flashButton.setOnClickListener(::onManualCloseClick)
        viewModel.state.observeEvents(viewLifecycleOwner) {
            when (it) {
                is Resource.Failure -> with(viewBinding) {
                    val error = it.error
                    // CartErrorDialog errors appear as a dialog; any other error goes to the
                    // binding's errorMessage.
                    if (error !is CartErrorDialog) {
                        errorMessage = error
                    } else {
                        error.show(requireContext())
                    }
                    loading = false
                }
                is Resource.Loading -> with(viewBinding) {
                    loading = true
                    it.data?.products
                    // Loading without data sets an error title from R.string.s10 while loading
                    // stays true.
                    if (it.data == null) {
                        errorMessage = ErrorMessage(title = getString(R.string.s10))
                        return@with
                    }
                }
                is Resource.Success -> with(viewBinding) {
                    loading = false
                    val discountGroup = it.data
                    // The group is bound even when empty; empty products show the empty-cart
                    // message and showProducts is not called.
                    setDiscountGroup(discountGroup)
                    if (discountGroup.products.isNotEmpty()) {
                        errorMessage = null
                        showProducts(discountGroup.products)
                        return@with
                    }
                    errorMessage = ErrorMessage(
                        R.drawable.ic_empty_cart,
                        title = getString(R.string.error_s2g_4),
                        secondButtonTitle = getString(R.string.button_s2g_2)
                    )
                }
            }
            // Failure and Success restart the 2 s timer. removeCallbacks keeps a single pending
            // run, so scanning resumes 2 s after the latest result.
            if (it is Resource.Loading) return@observeEvents
            view.removeCallbacks(enableScanRunnable)
            view.postDelayed(enableScanRunnable, 2000L)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // bottomSheetCallback is attached only after a 500 ms delay, so sheet changes before then
        // do not reach it.
        view?.postDelayed(addSheetCallbackRunnable, 500L)
    }

    private fun collapseAndReturn() {
        BottomSheetBehavior.from(viewBinding.resultPanel).state = BottomSheetBehavior.STATE_COLLAPSED
        // Navigates only if the current destination defines an action with the cartLoadingFragment
        // id; otherwise the sheet just collapses.
        val currentDestination = findNavController().currentDestination ?: return
        if (currentDestination.getAction(R.id.cartLoadingFragment) == null) return
        findNavController().navigate(R.id.cartLoadingFragment)
    }

    private fun showProducts(products: List<CartProductItem>) {
        // onViewCreated always sets an adapter first, so the usual path clears, refills and fully
        // rebinds the existing one.
        if (viewBinding.historyList.adapter == null) {
            viewBinding.historyList.adapter = ProductCartAdapter(products)
        } else {
            (viewBinding.historyList.adapter as ProductCartAdapter).apply {
                clearProducts()
                addProducts(products)
                notifyDataSetChanged()
            }
        }
    }

    private fun updateBackClickListener(enable: Boolean) {
        // null removes any handler from flashClickListener.
        viewBinding.flashClickListener = when (enable) {
            true -> View.OnClickListener(::onBackClick)
            false -> null
        }
    }

    /**
     * Starts disabled. Expansion, opening manual entry and manual submit enable it;
     * dismissManualEntry, collapse and drag disable it.
     */
    private val backPressCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            dismissManualEntry()
        }
    }

    // Removes the callback first so that it is registered only once.
    private fun addSheetCallback() {
        BottomSheetBehavior.from(viewBinding.resultPanel).removeBottomSheetCallback(bottomSheetCallback)
        BottomSheetBehavior.from(viewBinding.resultPanel).addBottomSheetCallback(bottomSheetCallback)
    }

    private val addSheetCallbackRunnable = Runnable(::addSheetCallback)

    private val enableScanRunnable = Runnable(::enableScan)

    private fun enableScan() {
        scanEnabled = true
    }

    /**
     * Posted by onManualEntryClick with a 300 ms delay.
     */
    private val showKeyboardRunnable = Runnable { activity?.showKeyboard(viewBinding.editCode) }

    private fun dismissManualEntry() {
        backPressCallback.isEnabled = false
        activity?.hideKeyboard()
        // Posted, so the sheet reset runs after the current click or back handling returns.
        view?.post(resetSheetRunnable)
    }

    private val resetSheetRunnable = Runnable(::showScannerLayout)

    private fun showScannerLayout() {
        BottomSheetBehavior.from(viewBinding.resultPanel).apply {
            state = BottomSheetBehavior.STATE_COLLAPSED
            // Turns hideable off again after onManualEntryClick made the sheet hideable to hide
            // it.
            isHideable = false
        }
        viewBinding.camera.setVisible(true)
        viewBinding.viewBorderCentredScan.setVisible(true)
        viewBinding.buttonManual.setVisible(true)
        viewBinding.containerRecap.setVisible(true)
        viewBinding.containerManual.setVisible(false)
    }

    private fun onCloseClick(view: View) {
        // Finishes the whole host activity, not just this fragment.
        activity?.finish()
    }

    private fun onManualCloseClick(view: View) {
        dismissManualEntry()
    }

    private fun onManualSubmit(view: View) {
        val code = viewBinding.editCode.text.toString()
        // Enabled even for empty input, so back then dismisses manual entry; a non-empty code
        // dismisses right away, which disables it again.
        backPressCallback.isEnabled = true
        if (code.isNotEmpty()) {
            viewModel.scanBarcode(code, "manual")
            viewBinding.editCode.text.clear()
            viewBinding.containerManual.visibility = View.GONE
            dismissManualEntry()
        }
    }

    private fun onTorchClick(view: View) {
        // The permission result arrives through cameraPermission, observed in onViewCreated.
        scannerLifecyclerObserver.requestPermissions()
    }

    private fun onManualEntryClick(view: View) {
        viewBinding.containerManual.visibility = View.VISIBLE
        backPressCallback.isEnabled = true
        BottomSheetBehavior.from(viewBinding.resultPanel).also {
            // STATE_HIDDEN is not applied unless the sheet is hideable, so this must come first.
            it.isHideable = true
            it.state = BottomSheetBehavior.STATE_HIDDEN
        }
        viewBinding.camera.visibility = View.VISIBLE
        // Hides the clicked view itself.
        view.setVisible(false)
        viewBinding.viewBorderCentredScan.setVisible(false)
        viewBinding.containerRecap.setVisible(false)
        viewBinding.containerManual.setVisible(true)
        view.postDelayed(showKeyboardRunnable, 300L)
    }

    private fun onRetryClick(view: View) {
        viewModel.trackScanClick()
        viewBinding.camera.visibility = View.VISIBLE
        BottomSheetBehavior.from(viewBinding.resultPanel).state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun onResetCartClick(view: View) {
        viewModel.trackCheckoutClick()
        collapseAndReturn()
    }

    private fun onBackClick(view: View) {
        collapseAndReturn()
    }

    // Holds the binding while the view exists and drops it when the view is destroyed.
    private class ViewBindingDelegate(private val fragment: Fragment) : ReadOnlyProperty<Fragment, FragmentCartS2gBinding> {

        /**
         * Null before first access and after the view lifecycle's onDestroy; the next getValue
         * then inflates a fresh binding.
         */
        private var binding: FragmentCartS2gBinding? = null

        init {
            // Observed with the fragment as owner, so each new view lifecycle gets its own
            // observer that clears the binding.
            fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                viewLifecycleOwner.lifecycle.addObserver(
                    ViewBindingLifecycleObserver(this)
                )
            }
        }

        override fun getValue(
            thisRef: Fragment,
            property: KProperty<*>
        ): FragmentCartS2gBinding = binding ?: getBinding()

        private fun getBinding(): FragmentCartS2gBinding {
            // Inflated without a parent and cached until setBinding(null).
            return FragmentCartS2gBinding.inflate(fragment.layoutInflater).also { binding = it }
        }

        fun setBinding(value: FragmentCartS2gBinding?) {
            binding = value
        }
    }

    /**
     * One instance per view lifecycle; its onDestroy resets the delegate so the next access
     * inflates again.
     */
    private class ViewBindingLifecycleObserver(private val delegate: ViewBindingDelegate) : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            delegate.setBinding(null)
        }
    }
}
