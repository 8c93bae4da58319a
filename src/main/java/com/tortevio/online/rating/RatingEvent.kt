/*
 * Defines what the rating view model can emit: dismiss, show a dialog or navigate.
 */
package com.tortevio.online.rating

import com.tortevio.core.deeplink.DeeplinkResult

sealed class RatingEvent {

    object DismissEvent: RatingEvent()
    class ShowDialogEvent(val data: RatingDialogParameters): RatingEvent()
    /**
     * NavigateEvent compares and hashes by target alone, so two events for one destination are
     * equal. ShowDialogEvent keeps identity equality.
     */
    class NavigateEvent(val target: DeeplinkResult): RatingEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateEvent) return false

            if (target != other.target) return false

            return true
        }

        override fun hashCode(): Int {
            return target.hashCode()
        }

        override fun toString(): String {
            return "Navigation(target=$target)"
        }
    }

}
