/*
 * Handles the reserve-slot result bundle: it first resubscribes the home view model to
 * interstitials, then reads the parcelled result and, when one is present, shows a six-second
 * snackbar with the saved minutes.
 */
package com.tortevio.online.home

import android.os.Build
import android.os.Bundle
import com.tortevio.online.slot.ReserveSlotFragment
import app.res.StringRes
import snackbar.CustomSnackbar

// -- Reserve slot
private class ReserveSlotResultHandler(
    private val fragment: HomePageFragment,
    private val bundle: Bundle
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.subscribeToInterstitials()
        // The class-typed getParcelable overload exists only from API 33 (Tiramisu), so older
        // versions fall back to the deprecated untyped one.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("ReserveSlotBottomSheetDialog_result", ReserveSlotFragment.Companion.Result::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<ReserveSlotFragment.Companion.Result>("ReserveSlotBottomSheetDialog_result")
        }
        // When the key holds no result, no snackbar is shown, but the interstitial subscription
        // above has already run.
        if (result != null) {
            val message = fragment.requireContext().getString(StringRes.slotReservedMessage, result.saveMinutes.toString())
            CustomSnackbar.Builder(fragment.viewBinding.root, message = message)
                .setDurationInMs(6000)
                .build()
                .show()
        }
    }
}
