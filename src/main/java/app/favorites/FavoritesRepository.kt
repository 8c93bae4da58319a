package app.favorites

import fr.tortevio.mobileapps.favorites.shared.v0.product.AppFavoriteProduct
import io.reactivex.rxjava3.core.Single

/**
 * This class facilitates access to user favorites related data
 */
interface FavoritesRepository {
    /**
     * Retrieve current customer favorite products
     */
    fun getFavoriteProducts(productPicSize: Int): Single<List<AppFavoriteProduct>>
}
