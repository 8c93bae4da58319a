/*
 * Fetches the customer's favorite products from the favorites API, sending the journey contexts
 * summary and the requested picture size, then unwraps the returned container into its list of
 * items.
 */
package app.favorites

import favorites2.FavoritesApi
import fr.tortevio.mobileapps.favorites.shared.v0.AppFavoriteContainer
import fr.tortevio.mobileapps.favorites.shared.v0.product.AppFavoriteProduct
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import journey.JourneyRepository

class FavoritesRepositoryImpl(
    private val favoriteService: FavoritesApi,
    private val journeyRepository: JourneyRepository
) : FavoritesRepository {

    /**
     * @see [FavoritesRepository.getFavoriteProducts]
     */
    override fun getFavoriteProducts(productPicSize: Int): Single<List<AppFavoriteProduct>> =
        favoriteService.fetchFavorites(journeyRepository.getContextsSummary(), productPicSize)
            .map(ItemsExtractor)

    /**
     * Stateless RxJava mapping function reused by every call; errors from the API reach
     * subscribers unmapped.
     */
    private object ItemsExtractor : Function<AppFavoriteContainer, List<AppFavoriteProduct>> {
        override fun apply(t: AppFavoriteContainer) = t.items
    }
}
