/*
 * Holds the address screen's navigation arguments. There are two factories: one reads from a
 * Bundle and the other from a SavedStateHandle, and both use the same three keys.
 */
package navigation

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.tortevio.core.repositories.journey.data.OfferingContext
import com.tortevio.core.route.activity.StoreLocatorRouteParameter

/**
 * The address screen's arguments, under the keys StoreLocatorDirections puts them.
 */
class StoreSearchViewModel(
    val parameter: StoreLocatorRouteParameter,
    val offeringContext: OfferingContext,
    private val initialKeywordSearch: String?,
) : NavArgs {

    /**
     * Returns the initial keyword as passed, or null when none was given.
     */
    fun currentQuery(): String? = initialKeywordSearch

    companion object {
        /**
         * The two Parcelables are required and throw IllegalArgumentException when absent, while
         * the keyword is optional. "PARAMETER" is upper-case unlike the other keys, so both
         * factories must keep that exact spelling.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = StoreSearchViewModel(
            requireNotNull(BundleCompat.getParcelable(bundle, "PARAMETER", StoreLocatorRouteParameter::class.java)),
            requireNotNull(BundleCompat.getParcelable(bundle, "offeringContext", OfferingContext::class.java)),
            bundle.getString("initialKeywordSearch"),
        )

        /**
         * Uses the same keys and the same required and optional split as fromBundle.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) = StoreSearchViewModel(
            requireNotNull(savedStateHandle["PARAMETER"]),
            requireNotNull(savedStateHandle["offeringContext"]),
            savedStateHandle["initialKeywordSearch"],
        )
    }
}
