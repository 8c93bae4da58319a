/*
 * Calling it dismisses the fragment's tooltipView, and does nothing when that view is null.
 */
package com.tortevio.online.plp

class DismissOfferSheetAction(private val fragment: PLPFragment) : () -> Unit {

    override fun invoke() {
        fragment.tooltipView?.dismiss()
    }

}
