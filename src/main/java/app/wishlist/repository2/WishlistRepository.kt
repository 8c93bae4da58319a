package app.wishlist.repository2

import fr.tortevio.mobileapps.wishlist.shared.v0.AppWishlist
import fr.tortevio.mobileapps.wishlist.shared.v0.AppWishlistDetail
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Basic repository interface offering with required wish list operations.
 */
interface WishlistRepository {

    /**
     * Get wishlist detail having [wishlistId].
     *
     * @param [wishlistId] ID of corresponding wishlist.
     * @param [productPicSize] Size of product pictures to be fetched.
     *
     * @return Wishlist detail instance.
     */
    fun getWishlistDetail(wishlistId: String, productPicSize: Int): Single<AppWishlistDetail>

    /**
     * Creates empty wishlist having [name].
     *
     * @param [name] Name of wishlist instance requested to be created.
     */
    fun createWishlist(name: String): Completable

    /**
     * Renames wishlist having [wishlistId] to [newName].
     *
     * @param [wishlistId] ID of corresponding wishlist.
     * @param [newName] New name to be set for corresponding wishlist.
     */
    fun renameWishlist(wishlistId: String, newName: String): Completable

    /**
     * Deletes wishlist having [wishlistId].
     *
     * @param [wishlistId] ID of corresponding wishlist.
     */
    fun deleteWishlist(wishlistId: String): Completable

    /**
     * Removes [productId] product from wishlist having [wishlistId].
     *
     * @param [wishlistId] ID of corresponding wishlist.
     * @param [productId] Id of product to be removed from wishlist.
     */
    fun removeProductFromWishlist(wishlistId: String, productId: String): Completable

    /**
     * Collects all wishlists, optionally checked against product having [productId].
     *
     * @param [productId] Id of product to be checked.
     *
     * @return [Single] Emitting wishlist instances.
     */
    fun getWishlists(productId: String? = null): Single<List<AppWishlist>>

    /**
     * Adds [productId] product to all [wishlistIds] wishlists.
     *
     * @param [wishlistIds] Id of wishlists product to be added into.
     * @param [productId] ID of product to be added to wishlists.
     */
    fun addProductToWishlists(wishlistIds: List<String>, productId: String): Completable

}
