/*
 * Drives the first step of saving a loyalty card, where the user types or scans a 10-character
 * card number. The card type comes from the navigation arguments and picks one of three layouts in
 * onViewCreated. A BarcodeScanner is built in onCreate and tied to the fragment lifecycle.
 * onViewCreated then observes its permission LiveData to show or hide the camera, and its result
 * events to fill the text field. navigateToStepTwo passes the card type and the type's code joined
 * to the entered text. The beep player and the scanner observer are released in onDestroy.
 */
package com.tortevio.loyalty.link.step.one

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import barcode.BarcodeScanner
import com.tortevio.android.loyalty.model.TypeCardLoyalty
import com.tortevio.loyalty.LoyaltyErrorCode
import com.tortevio.loyalty.LoyaltyIcons
import com.tortevio.loyalty.databinding.FragmentSaveCardStepOneBinding
import com.google.zxing.BarcodeFormat
import app.livedata.SaveCardStepOneFragmentArgs
import app.livedata.SaveCardStepOneFragmentHiltBase
import base.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util.navigateSafely
import app.ui.extensions.setVisible
import app.ui.extensions3.addDelayListener
import app.ui.extensions3.observeEvents
import app.ui.extensions3.showKeyboard
import java.lang.ref.WeakReference

class SaveCardStepOneFragment : SaveCardStepOneFragmentHiltBase() {

    private val args: SaveCardStepOneFragmentArgs by navArgs()

    /**
     * Read lazily from the navigation arguments on first use, which is in onViewCreated; the same
     * value then chooses the layout, the shown prefix and the step-two arguments.
     */
    private val typeCardLoyalty by lazy { args.loyaltyCardType }

    override val viewModel: SaveCardStepOneViewModel by viewModels()
    override val viewBinding by viewBinding(FragmentSaveCardStepOneBinding::inflate)

    private var cameraVisible: Boolean = false
    private var mediaPlayer: MediaPlayer? = null
    private lateinit var scannerLifecycleObserver: BarcodeScanner
    /**
     * Scan gate: set to false after each accepted scan, then back to true by enableScanRunnable
     * 2000 ms later or by onDestroyView.
     */
    private var scanEnabled = true

    /**
     * Posted with view.postDelayed in the scan observer. onDestroyView also resets the flag, so a
     * new view starts able to scan even if this runnable never ran.
     */
    private val enableScanRunnable = Runnable {
        scanEnabled = true
    }

    private fun updateCameraVisibility(value: Boolean) {
        cameraVisible = value
        // cameraVisible is always recorded, but only the BELTALIX layout shows camera widgets. The
        // other layouts hide cameraItems.
        if (typeCardLoyalty == TypeCardLoyalty.BELTALIX) {
            viewBinding.camera.setVisible(value)
            viewBinding.backgroundCamera.setVisible(value)
            viewBinding.ivIconDeniedCamera.setVisible(!value)
            viewBinding.tvDeniedCameraDescription.setVisible(!value)
            viewBinding.btShowSettings.setVisible(!value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MediaPlayer.create can return null, which is why every later use of mediaPlayer is a
        // safe call. replaceMediaPlayer stops and releases any player already held before storing
        // the new one.
        replaceMediaPlayer(MediaPlayer.create(this.requireContext().applicationContext, scanner.R.raw.beep))
        // The activity is passed as a lambda, so the scanner reads the current activity when it
        // needs it rather than once at construction. Only UPC-A, Code 128 and EAN-13 are decoded.
        // The observer is added to the fragment lifecycle, not the view lifecycle, and is removed
        // again in onDestroy.
        scannerLifecycleObserver = BarcodeScanner(
            { activity },
            listOf(
                BarcodeFormat.UPC_A,
                BarcodeFormat.CODE_128,
                BarcodeFormat.EAN_13
            )
        ).apply { lifecycle.addObserver(this) }
    }

    override fun onDestroy() {
        // The player is stopped before it is released, matching replaceMediaPlayer.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        lifecycle.removeObserver(scannerLifecycleObserver)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scanEnabled = true
        // This must use the same API 26 check as setupBeltalixLayout. Otherwise the portrait lock set
        // there would outlive this view, or an orientation never changed would be reset.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers use viewLifecycleOwner, so they end with the view and are added again
        // when the view is recreated. A true permission value shows the camera widgets.
        scannerLifecycleObserver.cameraPermission.observe(viewLifecycleOwner) {
            updateCameraVisibility(it)
        }
        scannerLifecycleObserver.resultData.observeEvents(viewLifecycleOwner) {
            // Example: two results arrive 500 ms apart. The first fills the field and closes the
            // gate, and the second returns here. A result after the 2000 ms delay is accepted
            // again.
            if (!scanEnabled) return@observeEvents
            scanEnabled = false
            scannerLifecycleObserver.vibrate()
            mediaPlayer?.start()
            // The first two characters of the scanned text are dropped and the rest goes into the
            // field. Scans shorter than two characters leave the field empty. The prefix shown in
            // textView3 is added back in navigateToStepTwo.
            viewBinding.editText.setText(it.text.drop(2))
            // Ignore further scan results for two seconds
            view.postDelayed(enableScanRunnable, 2000)
        }
        // Any other card type gets none of the three setups and keeps the layout as inflated.
        when (typeCardLoyalty) {
            TypeCardLoyalty.BELTALIX -> setupBeltalixLayout()
            TypeCardLoyalty.FINANCE -> setupFinanceLayout()
            TypeCardLoyalty.AUCHAN -> setupAuchanLayout()
            else -> { }
        }
        // The scanner holds the barcode view only through a WeakReference, so it does not keep
        // that view reachable after the view is gone.
        scannerLifecycleObserver.barcodeView = WeakReference(viewBinding.camera.barcodeView)
        // The same code is put in front of the entered text in navigateToStepTwo.
        viewBinding.textView3.text = typeCardLoyalty.code

        viewBinding.editText.apply {
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The Done action is consumed for any length, but it navigates only at exactly
                    // 10 characters. Example: with 9 characters it returns true and nothing
                    // happens.
                    if (text.toString().length == 10) navigateToStepTwo()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            addDelayListener(400) {
                GlobalScope.launch(Dispatchers.Main) {
                    // The next step is only reachable with exactly 10 characters entered
                    viewBinding.materialButton2.isEnabled = text.toString().length == 10
                }
            }
            // Non-BELTALIX types have no camera, so the field takes focus and opens the keyboard once
            // it is laid out.
            if (TypeCardLoyalty.BELTALIX != typeCardLoyalty) {
                post {
                    requestFocus()
                    activity?.showKeyboard(this)
                }
            }
        }
        // The click does not check the length itself; it depends on the enabled state set by the
        // delayed listener above.
        viewBinding.materialButton2.setOnClickListener {
            navigateToStepTwo()
        }
        viewBinding.btShowSettings.setOnClickListener {
            // The button is only shown by updateCameraVisibility in the BELTALIX layout, when the
            // camera is hidden.
            scannerLifecycleObserver.requestPermissions()
        }
    }

    /**
     * Hides the camera widgets, shows the card image and builds a two-part description whose
     * second part is bold. Example: if the first string were "abc", a space is added, startIndex
     * is 4, and a bold "XY" spans 4 to 6. With SPAN_INCLUSIVE_EXCLUSIVE, text later inserted at
     * the start of that range is bold, but text inserted at its end is not.
     */
    private fun setupAuchanLayout() {
        viewBinding.cameraItems.visibility = View.GONE
        viewBinding.imageView1.apply {
            setVisible(true)
            setImageResource(LoyaltyIcons.auchanCard)
        }
        viewBinding.tvBeltalixDescription.setVisible(false)
        viewBinding.tvOneyDescription.apply {
            setVisible(true)
            text = SpannableStringBuilder().apply {
                append(getString(LoyaltyErrorCode.auchanDescription))
                append(" ")
                val startIndex = length
                val spanMedium = StyleSpan(Typeface.BOLD)
                append(getString(LoyaltyErrorCode.auchanDescriptionBold))
                setSpan(spanMedium, startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * The same as setupAuchanLayout, but with the finance icon and strings.
     */
    private fun setupFinanceLayout() {
        viewBinding.cameraItems.visibility = View.GONE
        viewBinding.imageView1.apply {
            setVisible(true)
            setImageResource(LoyaltyIcons.financeCard)
        }
        viewBinding.tvBeltalixDescription.setVisible(false)
        viewBinding.tvOneyDescription.apply {
            setVisible(true)
            text = SpannableStringBuilder().apply {
                append(getString(LoyaltyErrorCode.financeDescription))
                append(" ")
                val startIndex = length
                val spanMedium = StyleSpan(Typeface.BOLD)
                append(getString(LoyaltyErrorCode.financeDescriptionBold))
                setSpan(spanMedium, startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun setupBeltalixLayout() {
        // The portrait lock is skipped on API 26 only; onDestroyView undoes it under the same
        // check.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // With ADJUST_PAN, the window pans instead of resizing when the keyboard opens over the
        // camera layout.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        viewBinding.groupWahooCard.setVisible(true)
        viewBinding.tvOneyDescription.setVisible(false)
        // Two separate bold runs. startIndex is reassigned before the second bold string is added,
        // so the plain middle string between them stays unstyled.
        viewBinding.tvBeltalixDescription.text = SpannableStringBuilder().apply {
            append(getString(LoyaltyErrorCode.beltalixDescriptionStart))
            var startIndex = length
            val spanBold = StyleSpan(Typeface.BOLD)
            append(getString(LoyaltyErrorCode.beltalixDescriptionFirstBold))
            setSpan(spanBold, startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(getString(LoyaltyErrorCode.beltalixDescriptionMiddle))
            startIndex = length
            val spanMedium = StyleSpan(Typeface.BOLD)
            append(getString(LoyaltyErrorCode.beltalixDescriptionSecondBold))
            setSpan(spanMedium, startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Releasing the old player first means no two players are ever held at once; passing null just
     * frees the current one.
     */
    private fun replaceMediaPlayer(value: MediaPlayer?) {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = value
    }

    /**
     * Example: with a code of "AB" and the field holding "1234567890", step two receives
     * "AB1234567890". This is the reverse of the two characters dropped from a scan.
     */
    private fun navigateToStepTwo() {
        findNavController().navigateSafely(
            StepOneFragmentDirections.actionSaveCardStepTwo(
                typeCardLoyalty,
                typeCardLoyalty.code + viewBinding.editText.text
            )
        )
    }

    companion object
}
