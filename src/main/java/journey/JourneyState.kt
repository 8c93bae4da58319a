package journey

import com.tortevio.android.journey.model.Journey

sealed class JourneyState {
    object Empty : JourneyState()
    data class Valid(val journey: Journey) : JourneyState()

    // Two states are equal when they hold journeys with the same id
    override fun equals(other: Any?): Boolean {
        /**
         * Empty equals Empty, since both sides give a null id.
         */
        val o = other as? JourneyState ?: return false
        val j1 = (this as? Valid)?.journey
        val j2 = (o as? Valid)?.journey

        return j1?.id == j2?.id
    }

    /**
     * Hashing by class keeps states with equal ids in the same hash bucket.
     */
    override fun hashCode(): Int = this::class.java.hashCode()
}
