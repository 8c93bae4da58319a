/*
 * Implements the wishlist operations by forwarding each one to WishlistApi and passing every
 * failure through ErrorMapper before subscribers see it. Wishlist detail requests also send the
 * journey repository's context summary as the city id. getWishlists treats a
 * NoSuchElementException as an empty result. Adding a product to several wishlists sends one
 * request per id and completes once all of them finish.
 */
package app.wishlist.repository2

import app.error.ErrorMapper
import com.tortevio.android.wishlists.model.AddProductToWishlistRequest
import com.tortevio.android.wishlists.model.WishlistCreateRequest
import com.tortevio.android.wishlists.model.WishlistUpdateRequest
import fr.tortevio.mobileapps.wishlist.shared.v0.AppWishlist
import fr.tortevio.mobileapps.wishlist.shared.v0.AppWishlistDetail
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import journey.JourneyRepository
import wishlist.api.WishlistApi
import java.util.NoSuchElementException

/**
 * Basic wishlist repository implementation using [WishlistApi] service and [JourneyRepository] context data.
 */
class WishlistRepositoryImpl(
    /**
     * Wishlist service reference used for value retrieval and manage.
     */
    private val wishlistService: WishlistApi,

    /**
     * Journey repository initialized for context data retrieval.
     */
    private val journeyRepository: JourneyRepository,

    /**
     * Simple exception factory adapting caught exceptions.
     */
    private val wishlistExceptionFactory: ErrorMapper = ErrorMapper(),
) : WishlistRepository {

    /**
     * getContextsSummary() runs when this method is called, not on subscription, so a resubscribed
     * Single reuses the value read at call time.
     */
    override fun getWishlistDetail(wishlistId: String, productPicSize: Int): Single<AppWishlistDetail> =
        wishlistService.getWishlist(
            id = wishlistId,
            cityId = journeyRepository.getContextsSummary(),
            picSize = productPicSize
        ).onErrorResumeNext { throwable -> Single.error(wishlistExceptionFactory.mapError(throwable)) }

    override fun createWishlist(name: String): Completable =
        wishlistService.createWishlist(WishlistCreateRequest(name)).onErrorResumeNext { throwable ->
            run {
                // The run block only wraps the expression, and its value is the Completable that
                // replaces the original error.
                Completable.error(wishlistExceptionFactory.mapError(throwable))
            }
        }

    override fun renameWishlist(wishlistId: String, newName: String): Completable =
        wishlistService.updateWishlist(id = wishlistId, payload = WishlistUpdateRequest(newName)).onErrorResumeNext { throwable ->
            run {
                Completable.error(wishlistExceptionFactory.mapError(throwable))
            }
        }

    override fun deleteWishlist(wishlistId: String): Completable =
        wishlistService.deleteWishlist(id = wishlistId).onErrorResumeNext { throwable ->
            run {
                // Failures are mapped the same way as for create and rename, so callers see only
                // ErrorMapper output.
                Completable.error(wishlistExceptionFactory.mapError(throwable))
            }
        }

    override fun removeProductFromWishlist(
        wishlistId: String,
        productId: String,
    ): Completable =
        wishlistService.deleteItem(
            listId = wishlistId,
            productId = productId
        ).onErrorResumeNext { throwable ->
            run {
                // The parameter names listId and productId follow the api's deleteItem signature.
                Completable.error(wishlistExceptionFactory.mapError(throwable))
            }
        }

    // A missing result is reported as an empty list instead of an error.
    override fun getWishlists(productId: String?): Single<List<AppWishlist>> =
        wishlistService.checkProduct(productId = productId).map { it.wishlists }.onErrorResumeNext { throwable: Throwable ->
            run {
                // This branch also catches errors thrown by the map step, not just those from
                // checkProduct.
                when (throwable) {
                    is NoSuchElementException -> Single.just(emptyList<AppWishlist>())
                    else -> Single.error(wishlistExceptionFactory.mapError(throwable))
                }
            }
        }

    /**
     * An empty wishlistIds list completes at once without calling the service. A duplicate id
     * sends a duplicate request. For ["a","b"] there are two addItems calls, each with a
     * one-element payload list.
     */
    override fun addProductToWishlists(
        wishlistIds: List<String>,
        productId: String,
    ): Completable =
        Observable.fromIterable(wishlistIds).flatMapCompletable { wishlistId ->
            run {
                wishlistService.addItems(
                    id = wishlistId,
                    payload = listOf(AddProductToWishlistRequest(productId))
                ).onErrorResumeNext { throwable: Throwable ->
                    run {
                        // Each inner error is mapped before it reaches flatMapCompletable, so the
                        // first failing id ends the whole Completable with its mapped error and
                        // disposes the other requests.
                        Completable.error(wishlistExceptionFactory.mapError(throwable))
                    }
                }
            }
        }

}
