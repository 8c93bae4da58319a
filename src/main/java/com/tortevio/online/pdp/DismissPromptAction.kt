/*
 * Dismisses the tooltip the fragment holds; a null tooltip is skipped.
 */
package com.tortevio.online.pdp

class DismissPromptAction(private val fragment: PDPFragment) : () -> Unit {

    override operator fun invoke() {
        fragment.tooltip?.dismiss()
    }
}
