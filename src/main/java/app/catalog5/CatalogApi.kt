/*
 * Retrofit calls to the catalog backend: the full catalog or one operation by id, each scoped by
 * an optional store id and delivered once through a Single.
 */
package app.catalog5

import fr.tortevio.mobileapps.catalog.shared.v0.AppCatalogContainer
import fr.tortevio.mobileapps.catalog.shared.v0.AppCatalogInfo
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CatalogApi {

	@GET("bff/catalog/v0/")
	fun getCatalog(
		@Query("storeId") storeId: String?
	): Single<AppCatalogContainer>

	@GET("bff/catalog/v0/operations/{id}")
	fun getOperation(
		@Path("id") id: String,
		@Query("storeId") storeId: String?
	): Single<AppCatalogInfo>

}
