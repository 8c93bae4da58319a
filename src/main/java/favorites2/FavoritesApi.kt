package favorites2

import Fj.f_2
import Fj.t_2
import fr.tortevio.mobileapps.favorites.shared.v0.AppFavoriteContainer
import io.reactivex.rxjava3.core.u_2

/**
 * Favorites API.
 */
internal interface FavoritesApi {

	/**
	 * @see AppFavoriteContainer
	 */
	@f_2("/bff/favorites/v0")
	fun fetchFavorites(
		@t_2("offeringContext") offeringContext: String,
		@t_2("picSize") productPicSize: Int
	): u_2<AppFavoriteContainer>
}
