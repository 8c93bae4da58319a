package navargs

import androidx.lifecycle.SavedStateHandle
import com.tortevio.storemode.service.StoreServicesParameter

/**
 * The store services screen's navigation arguments: the services that DetailStoreFragmentDirections puts under
 * "parameter".
 */
class NavArgsHelper(val parameter: StoreServicesParameter) {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavArgsHelper = NavArgsHelper(
            savedStateHandle.get<StoreServicesParameter>("parameter")
                ?: throw IllegalArgumentException("Required argument \"parameter\" is missing and does not have an android:defaultValue")
        )
    }
}
