package favorites2

import retrofit2.http.GET
import retrofit2.http.Query
import fr.tortevio.mobileapps.favorites.shared.v0.AppFavoriteContainer
import io.reactivex.rxjava3.core.Single

/**
 * Favorites API.
 */
interface FavoritesApi {

	/**
	 * @see AppFavoriteContainer
	 */
	@GET("/bff/favorites/v0")
	fun fetchFavorites(
		@Query("offeringContext") offeringContext: String,
		@Query("picSize") productPicSize: Int
	): Single<AppFavoriteContainer>
}
