package app.abtest

import app.abtest.model.AbTestVariant
import app.storage2.KeyValueStore
import javax.inject.Inject

/**
 * The app's own A/B test on the wishlist carousels: the variant is drawn once per install and kept
 * in the store, so it stays the same across launches.
 */
class WishlistRepository @Inject constructor(
    private val sharedPreferences: KeyValueStore,
) {
    val testId: String = TEST_ID

    fun getVariant(): AbTestVariant =
        sharedPreferences.readString(KEY_VARIANT)?.let { AbTestVariant.valueOf(it) }
            ?: AbTestVariant.values().random().also { sharedPreferences.putString(KEY_VARIANT, it.name) }

    private companion object {
        const val TEST_ID = "wishlist_carousel"
        const val KEY_VARIANT = "AB_TEST_WISHLIST_VARIANT"
    }
}
