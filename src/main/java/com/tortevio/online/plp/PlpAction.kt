/*
 * A closed set of actions, each a data class or data object carrying only the values its handler
 * needs, such as ids, URLs, filters or a sort callback. Because the class and its nested groups
 * are sealed, a `when` over PlpAction can be exhaustive without an else branch.
 */
package com.tortevio.online.plp

import android.net.Uri
import com.tortevio.core.route.activity.Filters
import com.tortevio.core.route.dialog.SortChoiceUi
import com.tortevio.core.route.fragment.PlpRouteParameter
import com.tortevio.deeplink.repository.model.DeepLinkAction
import com.tortevio.design.state.CouponUi
import com.tortevio.design.state.OfferState
import navigation.NavigationAction
import java.io.File

sealed class PlpAction {
    /**
     * Wraps an already built DeepLinkAction unchanged so it can travel through the same channel as
     * the other actions.
     */
    data class DeeplinkAction(val action: DeepLinkAction) : PlpAction()

    data class OpenFilter(
        val filters: Filters,
        val sorts: List<SortChoiceUi>,
        val catalogType: String?,
        val args: PlpRouteParameter
    ) : PlpAction()

    data class OpenFormSubmitProduct(val keyword: String) : PlpAction()

    /**
     * A branch matching OpenExternal catches only ActionView, so PdfFile needs its own branch.
     */
    sealed class OpenExternal : PlpAction() {
        data class ActionView(val url: Uri) : OpenExternal()

        // Nested here but extends PlpAction directly, not OpenExternal
        data class PdfFile(val file: File) : PlpAction()
    }

    data class OpenPDP(val productId: String, val offerId: String?) : PlpAction()
    data class OpenPLP(val param: PlpRouteParameter) : PlpAction()
    data class OpenSubCategory(val categoryId: String, val displayType: String) : PlpAction()

    /**
     * The lambda takes part in the generated equals, so two OpenSort values with equal lists but
     * different lambda instances are not equal.
     */
    data class OpenSort(
        val data: List<SortChoiceUi>,
        val isPersistentSort: Boolean,
        val showPersistentSort: Boolean,
        val onSortSelected: (SortChoiceUi, Boolean) -> Unit
    ) : PlpAction()

    data class RefreshCell(val position: Int) : PlpAction()

    /**
     * When no closingStrategy is given, NavigationAction.BACK is used.
     */
    data class OpenWebview(
        val url: String,
        val isExternal: Boolean,
        val showTabBar: Boolean,
        val closingStrategy: NavigationAction = NavigationAction.BACK
    ) : PlpAction()

    data class OpenProductSuggestDialog(val productId: String) : PlpAction()

    data class OpenProductOffer(
        val state: OfferState.DiscountState,
        val sellerId: String,
        val deliveryChannel: String
    ) : PlpAction()

    data class OpenPririVan(val productId: String) : PlpAction()
    data class OpenProductSubstitution(val productId: String) : PlpAction()
    data class OpenAddWishlist(val productId: String, val productName: String, val trackingUrlBeacon: String?) : PlpAction()
    data class OpenCoupon(val data: CouponUi): PlpAction()
    data class OpenDialog(val title: String, val message: String) : PlpAction()
    data class SetHeader(val data: PlpHeader) : PlpAction()
    /**
     * Data objects are singletons with a generated toString, so these cases carry no data and
     * compare by identity.
     */
    data object RefreshList : PlpAction()
    data object AddFirstProductShortExpirationDate : PlpAction()
    data object AskSignInForCart : PlpAction()

    /**
     * Both cases carry a productId, and only StorePickup adds an availability flag.
     */
    sealed class AvailabilityAction : PlpAction() {
        data class StorePickup(val productId: String, val isAvailable: Boolean) : AvailabilityAction()
        data class Online(val productId: String) : AvailabilityAction()
    }
}
