package scan.api

import Fj.f_2
import Fj.t_2
import com.tortevio.scan_price_repository.model.ScanProductDTO
import io.reactivex.rxjava3.core.u_2

interface ProductPluApi {

    /**
     * Looks up products by site, EAN and EAN key at the path below.
     */
    @f_2("/repositories/plu/v1/")
    fun findProductsByEan(
            @t_2(value = "site") storeId: String,
            @t_2(value = "ean") productEan: String,
            @t_2(value = "eanKey") keyEan: String): u_2<List<ScanProductDTO>>

}
