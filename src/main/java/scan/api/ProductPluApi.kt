/*
 * Retrofit endpoint that looks up product records for a store by EAN and EAN key, emitting the
 * whole list once as an RxJava Single.
 */
package scan.api

import retrofit2.http.GET
import retrofit2.http.Query
import com.tortevio.scan_price_repository.model.ScanProductDTO
import io.reactivex.rxjava3.core.Single

interface ProductPluApi {

    @GET("/repositories/plu/v1/")
    fun findProductsByEan(
            @Query(value = "site") storeId: String,
            @Query(value = "ean") productEan: String,
            @Query(value = "eanKey") keyEan: String): Single<List<ScanProductDTO>>

}
