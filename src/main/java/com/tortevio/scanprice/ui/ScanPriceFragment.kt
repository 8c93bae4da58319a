/*
 * A barcode price-check screen that scans EAN-8, EAN-13 and CODE-128 codes, sends each decoded
 * code to the view model's product search, and shows the view model's state and action streams as
 * an overlay, snackbars, navigation and camera-permission views. The scanner is created in
 * onCreate and follows the fragment lifecycle. Its view reference and its observers are attached
 * in onStart. The two view-model stream subscriptions are made in each onResume and added to
 * onPause. The canScan flag accepts one scan result, and a runnable posted two seconds later
 * allows the next one.
 */
package com.tortevio.scanprice.ui

import app.disposables.onPause
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import scanner.R as ScannerR
import barcode.BarcodeScanner
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.IconMessageState
import com.tortevio.core.route.dialog.AddProductToMemoBottomSheetDialogArgs
import com.tortevio.scanprice.databinding.FragmentScanPriceBinding
import com.google.android.material.snackbar.Snackbar
import dagger.Lazy as InjectedProvider
import app.dialogs.ProductWishlistResult
import app.disposables.addTo
import app.ui.extensions.setVisible
import com.google.zxing.BarcodeFormat as CodeFormat
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.ui.extensions3.observeEvents
import telnedor.TelneDorLauncher as ScanPriceRouter
import app.util.observeOnMainObservable

class ScanPriceFragment : ScanPriceFragmentBase() {

    @Inject
    lateinit var _router: InjectedProvider<ScanPriceRouter>

    // Inflated on first access and cleared when the view lifecycle is destroyed.
    override val viewBinding: FragmentScanPriceBinding by object :
        ReadOnlyProperty<Fragment, FragmentScanPriceBinding> {
        // Cached binding, null until the first getValue and again after each view lifecycle is
        // destroyed.
        private var binding: FragmentScanPriceBinding? = null

        init {
            // Each new view lifecycle gets an observer that clears the cache when that lifecycle
            // is destroyed, so a recreated view inflates a fresh binding instead of reusing views
            // from the old one.
            viewLifecycleOwnerLiveData.observe(this@ScanPriceFragment) { lifecycleOwner ->
                lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        // Inflates with the fragment's layoutInflater on first access and caches the result until
        // the next view destroy.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentScanPriceBinding =
            binding ?: FragmentScanPriceBinding.inflate(layoutInflater).also { binding = it }
    }

    override val viewModel by viewModels<ScanPriceViewModel>()
    private val activityViewModel by activityViewModels<ScanPriceActivityViewModel>()

    /**
     * The lazy provider is resolved on each access, so the injected field must be set before any
     * action uses the router.
     */
    private val routerService: ScanPriceRouter
        get() = _router.get()

    private lateinit var scannerLifecycleObserver: BarcodeScanner
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Scan gate: false from an accepted scan until resumeScanRunnable runs.
     */
    private var canScan = true

    /**
     * A single instance, so each scan posts the same runnable.
     */
    private val resumeScanRunnable: Runnable = Runnable { allowScanAgain() }

    /**
     * Reacts only to "RESULT_KEY" results that carry a product name. A missing name is ignored.
     */
    private val resultListener: (String, Bundle) -> Unit = { key, bundle ->
        if (key == "RESULT_KEY") {
            val productName = bundle.getString("RESULT_PRODUCT_NAME_KEY")
            productName?.let {
                viewModel.searchProduct(it)
            }
        }
    }

    private fun allowScanAgain() {
        canScan = true
    }

    /**
     * Stops and releases any previous player before replacing it, so a player is never left
     * unreleased when swapped.
     */
    private fun setMediaPlayer(value: MediaPlayer?) {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = value
    }

    private fun onStartScanClicked() {
        // The result of this request comes back through cameraPermission, which is observed in
        // onStart.
        scannerLifecycleObserver.requestPermissions()
    }

    private fun onClearClicked() {
        viewModel.clear()
    }

    private fun onSearchClicked() {
        // Searches by whatever text is currently typed in the overlay's name field.
        viewModel.submitProductName(viewBinding.overlayBinding.nameText.text.toString())
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener("RESULT_KEY", resultListener)
        // Locks portrait on every SDK level except O (API 26). onDestroyView undoes this under the
        // same condition.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Uses the application context so the player holds no fragment or activity context. If
        // create returns null, the safe calls skip the beep.
        setMediaPlayer(MediaPlayer.create(requireContext().applicationContext, ScannerR.raw.beep))
        // The activity is passed as a lambda, so it is read at the time of use rather than
        // captured now.
        scannerLifecycleObserver = BarcodeScanner(
            { activity },
            listOf(
                CodeFormat.EAN_8,
                CodeFormat.EAN_13,
                CodeFormat.CODE_128
            )
        )
        // The scanner receives the fragment's lifecycle events until it is removed in onDestroy.
        lifecycle.addObserver(scannerLifecycleObserver)
    }

    override fun onDestroy() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        lifecycle.removeObserver(scannerLifecycleObserver)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun onResume() {
        super.onResume()
        // A new subscription is made on every resume and added to onPause, so each resume keeps
        // only its own pair of subscriptions.
        viewModel.viewState.observeOnMainObservable()
            .subscribe { viewState ->
                when (viewState) {
                    is ScanPriceUiState.Success -> {
                        with(viewBinding.overlayBinding) {
                            root.setVisible(true)
                            viewState.scanProductUI.let { product ->
                                nameText.text = product.name
                                priceText.text = product.formatPrice()
                                lastUpdatedText.text =
                                    product.formatLastUpdated(context = requireContext())
                                // The name is forwarded to the activity-scoped view model only
                                // when it is non-null.
                                product.name?.let { name ->
                                    activityViewModel.submitProductName(name)
                                }
                            }
                        }
                    }

                    is ScanPriceUiState.Error -> {
                        val errorStrategy = viewState.errorStrategy
                        // Only IconMessageState errors produce a snackbar. Any other strategy
                        // shows nothing.
                        when (errorStrategy) {
                            is IconMessageState -> {
                                Snackbar.make(
                                    viewBinding.root,
                                    errorStrategy.message.resolve(requireContext()),
                                    errorStrategy.duration
                                ).also { snackbar ->
                                    errorStrategy.action?.let { action ->
                                        snackbar.setAction(action.actionId) { errorStrategy.action?.onClick?.invoke() }
                                    }
                                    snackbar.show()
                                }
                            }
                        }
                    }
                }
            }
            .addTo(onPause)
        viewModel.actionState.observeOnMainObservable()
            .subscribe { action ->
                when (action) {
                    is ScanPriceAction.EanManually -> {
                        viewBinding.overlayBinding.root.setVisible(false)
                        val direction =
                            ScanPriceFragmentDirections.actionScanPriceFragmentToProductBottomSheetDialog()
                        findNavController().navigate(direction)
                    }

                    is ScanPriceAction.AddToWishlist -> {
                        // The result callback turns the wishlist outcome into a snackbar message.
                        // For SuccessMany, the count of names fills the second argument, so three
                        // names give "3".
                        routerService.openResult(this@ScanPriceFragment) {
                            val message = when(it){
                                is ProductWishlistResult.SuccessOne -> getString(
                                    CoreResourceIds.addedToWishlist,
                                    it.productName,
                                    it.wishlistName
                                )
                                is ProductWishlistResult.SuccessMany -> getString(
                                    CoreResourceIds.addedToWishlists,
                                    it.productName,
                                    it.wishlistNames?.size.toString()
                                )
                            }
                            Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()

                        }.showDialog(AddProductToMemoBottomSheetDialogArgs(productName = action.productName))
                    }

                    is ScanPriceAction.AllowCamera -> {
                        with(viewBinding){
                            // When the camera is not allowed, the denied icon, the description and
                            // the settings button are shown. When it is allowed, only the centred
                            // scan frame is shown.
                            btShowSettings.setVisible(!action.isAllowing)
                            ivIconDeniedCamera.setVisible(!action.isAllowing)
                            tvDeniedCameraDescription.setVisible(!action.isAllowing)
                            viewBorderCentredScan.setVisible(action.isAllowing)
                        }
                    }
                }
            }
            .addTo(onPause)
    }

    override fun onStart() {
        super.onStart()
        // A weak reference keeps the scanner from holding the view after it is gone. It is set
        // again on every start because the view may have been recreated.
        scannerLifecycleObserver.barcodeView = WeakReference(viewBinding.barcodeView.barcodeView)
        viewBinding.btShowSettings.setOnClickListener { onStartScanClicked() }
        scannerLifecycleObserver.cameraPermission.observe(this) {
            viewModel.onCameraPermission(it)
        }
        scannerLifecycleObserver.resultData.observeEvents(this) {
            // Throttle: a result at 0 ms sets canScan to false, vibrates, beeps and searches. Any
            // result before 2000 ms is dropped until resumeScanRunnable sets canScan back to true.
            if(!canScan) return@observeEvents
            canScan = false
            scannerLifecycleObserver.vibrate()
            mediaPlayer?.start()
            viewModel.searchProduct(it.text)
            // Posted on the root view, so the delay runs on that view's handler.
            viewBinding.root.postDelayed(resumeScanRunnable, 2000)
        }
        viewBinding.firstButton.setOnClickListener { onClearClicked() }
        viewBinding.overlayBinding.submitButton.setOnClickListener { onSearchClicked() }
    }
}
