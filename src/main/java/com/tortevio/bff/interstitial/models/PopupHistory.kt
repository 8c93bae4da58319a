/*
 * Pairs the popups already recorded with the most recent session.
 */
package com.tortevio.bff.interstitial.models

data class PopupHistory(
    val items: List<Popup>,
    val lastSession: Session
)
