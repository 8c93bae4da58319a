/*
 * Decides when to ask the interstitial service for a popup and remembers which popups were already
 * pushed. popupHistory holds the pushed popups and the session of the last record. It is loaded
 * from the key-value store at construction and written back on every assignment. pushPopup adds
 * entries to that history, and fetchPopups reads it both to skip fetching within the same session
 * and to send the known ids as ignoredIds.
 */
package app.interstitial.popup

import android.util.Log
import app.auth2.AuthRepository
import app.ids.misc.XuaDeviceRepository
import app.interstitial.InterstitialApi
import journey.JourneyRepository
import app.loyalty.LoyaltyService
import app.remoteconfig.RemoteConfig
import app.session.SessionTracker
import app.storage2.KeyValueStore
import app.util.logTag
import com.tortevio.bff.interstitial.models.Popup
import com.tortevio.bff.interstitial.models.PopupComponentDTO
import com.tortevio.bff.interstitial.models.PopupHistory
import com.tortevio.bff.interstitial.models.Session
import com.tortevio.core.json.Json
import com.tortevio.core.route.dialog.InterstitialUI
import io.reactivex.rxjava3.core.Maybe
import java.time.LocalDateTime

class InterstitialPopupManager(
    private val sessionRepository: SessionTracker,
    private val configManager: RemoteConfig,
    private val authRepository: AuthRepository,
    private val loyaltyRepository: LoyaltyService,
    private val persistenceRepository: KeyValueStore,
    private val journeyRepository: JourneyRepository,
    private val xuaDeviceRepository: XuaDeviceRepository,
    private val service: InterstitialApi
) : InterstitialPopupSource {

    /**
     * When nothing is stored, the fallback is an empty history tagged with the current session, so
     * the first fetch is not skipped.
     */
    var popupHistory: PopupHistory =
        persistenceRepository.getObject(POPUP_ALREADY_PUSHED, PopupHistory::class, Json.dateMoshi)
            ?: PopupHistory(
                emptyList(),
                Session(sessionRepository.sessionId)
            )
        set(value) {
            Log.d(logTag(this), "localPopupPushed update values with : PopupHistory = $value")
            // Only assignment persists, which is why pushPopup builds a copy and assigns it
            // instead of changing the history in place.
            persistenceRepository.putJson(POPUP_ALREADY_PUSHED, value, Json.dateMoshi)
            field = value
        }

    override fun pushPopup(popup: InterstitialUI.PopupComponent) {
        // Only non-blocking popups that are not stored yet are added; expired entries are dropped
        if (!popup.isBlocking && popupHistory.items.none { it.id == popup.id }) {
            val updatedPopup = popupHistory.copy(
                items = (popupHistory.items + Popup(
                    popup.id,
                    popup.endDate
                )).filter { it.endDate.isAfter(LocalDateTime.now()) },
                lastSession = Session(sessionRepository.sessionId)
            )
            popupHistory = updatedPopup
        }
    }

    override fun fetchPopups(): Maybe<PopupComponentDTO> =
        if (!configManager.getBoolean(RemoteConfig.ConfigKey.BFF_INTERSTITIAL, false) ||
            (popupHistory.items.isNotEmpty() && popupHistory.lastSession.id == sessionRepository.sessionId)
        )
            Maybe.empty()
        else
            service.fetchInterstitial(
                activeContext = journeyRepository.getContextsSummary(),
                xuaDevice = xuaDeviceRepository.getType(),
                connected = authRepository.isLoggedIn(),
                hasLoyaltyCard = loyaltyRepository.getCurrentLoyaltyCard()?.let { !it.locked }
                    ?: false,
                ignoredIds = popupHistory.items.map { it.id }
            ).toMaybe()

    companion object {
        private const val POPUP_ALREADY_PUSHED = "POPUP_ALREADY_PUSHED"
    }

}
