/*
 * Declares the journey contract: a stream of journey states, the current journey and its context
 * names, and calls that create, update, refresh or load the journey.
 */
package journey

import com.tortevio.android.journey.model.Journey
import com.tortevio.core.repositories.journey.data.OfferingContext

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface JourneyRepository {
    fun observeStates(): Observable<JourneyState>
    fun selectOffering(offeringContext: OfferingContext): Single<Journey>
    fun getJourney(): Journey?
    fun getContextsSummary(): String
    fun refresh()
    fun loadJourney(journeyId: String)
    fun getContextNames(): List<String>
}
