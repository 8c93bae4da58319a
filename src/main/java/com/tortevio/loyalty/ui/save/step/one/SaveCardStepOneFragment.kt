/*
 * Collects a loyalty card number, typed or scanned from a barcode, for the brand passed in the
 * arguments. onCreate builds the beep player and the scanner observer before onInitDataBinding
 * wires the barcode view, the brand-specific instructions, the input listeners and the scan
 * results into the layout. On save, the brand label is put before the number, and the flow then
 * splits: an existing card passed as "loyalty_card" is updated and the activity is finished, while
 * otherwise the number and brand move on to step two. onDestroy releases the player and gives up
 * any portrait lock.
 */
package com.tortevio.loyalty.ui.save.step.one

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.tortevio.barcodescanner.ScannerLifecyclerObserver
import com.tortevio.core.repositories.customer.data.loyaltyCard.LoyaltyCard
import com.tortevio.loyalty.R
import com.tortevio.loyalty.databinding.SaveCardStepOneLoyaltyFragmentBinding
import com.tortevio.loyalty.ui.save.data.CardBrand
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.extensions.debounceTextChanges
import com.tortevio.ui.extensions.observeLive
import com.tortevio.ui.extensions.showKeyboard
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class SaveCardStepOneFragment :
    BaseFragment<SaveCardStepOneLoyaltyFragmentBinding, ViewModel>(R.layout.save_card_step_one_loyalty_fragment) {
    /**
     * Created and added as a lifecycle observer in onCreate, so onInitDataBinding depends on
     * onCreate having already run.
     */
    private lateinit var scannerLifecycleObserver: ScannerLifecyclerObserver
    private lateinit var beepBeepManager: MediaPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built from the application context and released in onDestroy. It is started once per
        // accepted scan.
        beepBeepManager = MediaPlayer.create(requireContext().applicationContext, R.raw.beep)
        // Receives the activity through a method reference so it reads the current one when it
        // needs it, and recognises only these three barcode formats.
        scannerLifecycleObserver = ScannerLifecyclerObserver(
            this::getActivity,
            listOf(BarcodeFormat.UPC_A, BarcodeFormat.CODE_128, BarcodeFormat.EAN_13),
        )
        lifecycle.addObserver(scannerLifecycleObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        beepBeepManager.release()

        // Undoes the portrait lock set by setupBeltalixInstructions, which is harmless for the
        // other brands.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * Resolved on first use, in onInitDataBinding. It throws if the argument is missing or is not
     * a CardBrand.
     */
    private val cardTypeLazy by lazy {
        (arguments?.get("TYPE_CARD_LOYALTY") as? CardBrand)
            ?: throw IllegalArgumentException("TYPE_CARD_LOYALTY")
    }

    /**
     * Null means a new card is being added, and non-null means an existing card is being edited.
     * saveCardNumber branches on this value.
     */
    private val loyaltyCardLazy by lazy {
        arguments?.get("loyalty_card") as? LoyaltyCard
    }

    private fun getLoyaltyCard() = loyaltyCardLazy

    private fun getCardType() = cardTypeLazy

    /**
     * Gates scan handling: it is cleared when a scan is accepted and set again by
     * resumeScanRunnable 2000 ms later, so repeated reads of the same code are dropped.
     */
    private var scanEnabled = true
    private val resumeScanRunnable = Runnable { scanEnabled = true }

    private fun focusAndShowKeyboard(view: AppCompatEditText) {
        view.requestFocus()
        activity?.showKeyboard(view)
    }

    /**
     * Exactly one brand check matches, so the label is added once; for example, label L and input
     * 1234567890 give L1234567890.
     */
    private fun saveCardNumber() {
        var cardNumber = binding.cardNumberInput.text.toString()

        if (CardBrand.BELTALIX == getCardType()) {
            cardNumber = CardBrand.BELTALIX.label + cardNumber
        }

        if (CardBrand.FINANCE == getCardType()) {
            cardNumber = CardBrand.FINANCE.label + cardNumber
        }

        if (CardBrand.AUCHAN == getCardType()) {
            cardNumber = CardBrand.AUCHAN.label + cardNumber
        }

        val loyaltyCardTemp = getLoyaltyCard()
        if (loyaltyCardTemp != null) {
            // Changes the card object held in the arguments directly before it is sent on.
            loyaltyCardTemp.cardNumber = cardNumber
            if (findNavController().currentDestination?.getAction(R.id.action_update_loyalty_card) != null) {
                // Reuses the activity's intent extras with "loyalty_card" replaced by the edited
                // card. If the intent has no extras, navigation gets null arguments.
                val extras = activity?.intent?.extras
                extras?.remove("loyalty_card")
                extras?.putParcelable("loyalty_card", loyaltyCardTemp)
                findNavController().navigate(
                    R.id.action_update_loyalty_card,
                    extras,
                )
            }

            // Runs whether or not the update action was found, so the edit flow always ends here.
            activity?.finish()
        } else {
            // Step two receives the already prefixed number along with the brand.
            if (findNavController().currentDestination?.getAction(R.id.action_to_save_card_step_two) != null) {
                findNavController().navigate(
                    R.id.action_to_save_card_step_two,
                    Bundle().apply {
                        putString("CARD_NUMBER", cardNumber)
                        putSerializable("TYPE_CARD_LOYALTY", getCardType())
                    },
                )
            }
        }
    }

    private fun onEditorSubmit() {
        saveCardNumber()
    }

    private fun setupAuchanInstructions() {
        // Auchan and Finance resize the window for the keyboard, while Beltalix pans instead and
        // also locks portrait.
        activity?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        binding.cardImage.setImageResource(R.drawable.auchan_card_bold)

        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.auchan_card_step_add_first_part))
        val boldSpanAuchan = StyleSpan(Typeface.BOLD)
        // Because the span is attached while appending, bold covers only this second part.
        builder.append(
            getString(R.string.auchan_card_step_add_second_part),
            boldSpanAuchan,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )

        binding.setInstructionText(builder)
    }

    private fun setupFinanceInstructions() {
        activity?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        binding.cardImage.setImageResource(R.drawable.oney_financement_card_bold)
        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.oney_financement_card_step_add_first_part))
        val boldSpanFinance = StyleSpan(Typeface.BOLD)
        builder.append(
            getString(R.string.oney_financement_card_step_add_second_part),
            boldSpanFinance,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        binding.setInstructionText(builder)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun setupBeltalixInstructions() {
        // The lock stays in place until onDestroy resets it to unspecified.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        activity?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.beltalix_card_step_add_one))
        val boldSpanBeltalix = StyleSpan(Typeface.BOLD)
        builder.append(
            getString(R.string.beltalix_card_step_add_two_bold),
            boldSpanBeltalix,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )

        // The text alternates plain and bold across four parts.
        builder.append(getString(R.string.beltalix_card_step_add_three))
        val boldSpanredTwoBeltalix = StyleSpan(Typeface.BOLD)
        builder.append(
            getString(R.string.beltalix_card_step_add_four_bold),
            boldSpanredTwoBeltalix,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        binding.setInstructionText(builder)
    }

    override fun onInitDataBinding() {
        super.onInitDataBinding()
        // Held through a WeakReference, so the observer does not keep the view alive.
        scannerLifecycleObserver.setBarcodeView(WeakReference(binding.scannerView.barcodeView))
        binding.setCardType(getCardType())

        when (getCardType()) {
            CardBrand.BELTALIX -> setupBeltalixInstructions()
            CardBrand.FINANCE -> setupFinanceInstructions()
            CardBrand.AUCHAN -> setupAuchanInstructions()
        }
        // The prefix is only displayed here, and the input holds the remaining characters.
        // saveCardNumber adds the label again when saving.
        binding.cardPrefixText.text = getCardType().label

        val cardInput: AppCompatEditText = binding.cardNumberInput
        // Returns true only for the IME Done action, so other actions keep their default handling.
        cardInput.setOnEditorActionListener { _, actionId, event ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onEditorSubmit()
                handled = true
            }
            handled
        }

        // The validate button is only enabled once the input holds ten characters.
        cardInput.debounceTextChanges(400L) {
            // Switches to the main thread, and the binding check skips updates that arrive after
            // the view is gone.
            GlobalScope.launch(Dispatchers.Main) {
                if (isBindingInitialized()) {
                    binding.validateButton.isEnabled = cardInput.text.toString().length == 10
                }
            }
        }

        // Beltalix skips the automatic keyboard. For the other brands, post delays the focus until
        // the input is attached.
        if (CardBrand.BELTALIX != getCardType()) {
            cardInput.post {
                focusAndShowKeyboard(cardInput)
            }
        }

        binding.setOnValidateClick { onEditorSubmit() }

        // The first two characters of the scanned text are dropped before it fills the input. For
        // example, a 12-character code leaves the 10 characters that enable the validate button.
        val onScan: (BarcodeResult) -> Unit = {
            if (scanEnabled) {
                scanEnabled = false

                scannerLifecycleObserver.vibrate()
                beepBeepManager.start()

                // Setting the text goes through the debounced listener, so the validate button
                // updates as if the number had been typed.
                binding.cardNumberInput.setText(it.text.substring(2))

                // Scanning resumes 2000 ms after an accepted scan.
                postDelayed(resumeScanRunnable, 2000L)
            }
        }

        binding.setOnAskPermissionClick {
            scannerLifecycleObserver.launchAskPermission()
        }
        // Shows the scanner or the permission prompt according to the granted state.
        scannerLifecycleObserver.permissionState.observe(this) { permissionGranted ->
            binding.setPermissionGranted(permissionGranted)
        }
        scannerLifecycleObserver.scanResults.observeLive(this, onScan)
    }

    override fun trackScreen() {
        analyticsTracker.trackEvent(
            "LOYALTY",
            when (getCardType()) {
                CardBrand.BELTALIX -> "LOYALTY_CONNEXION_BELTALIX"
                CardBrand.FINANCE -> "LOYALTY_CONNEXION_ONEYFINANCING"
                CardBrand.AUCHAN -> "LOYALTY_CONNEXION_ONEY"
            },
        )
    }

    companion object
}
