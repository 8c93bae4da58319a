/*
 * Contract for recording a pushed interstitial popup and fetching the next one, which may complete
 * empty.
 */
package app.interstitial.popup

import com.tortevio.bff.interstitial.models.PopupComponentDTO
import com.tortevio.core.route.dialog.InterstitialUI
import io.reactivex.rxjava3.core.Maybe

interface InterstitialPopupSource {
    fun pushPopup(popup: InterstitialUI.PopupComponent)
    fun fetchPopups(): Maybe<PopupComponentDTO>
}
