/*
 * Declares how product listing pages, products by id and filter sets are loaded, each as an RxJava
 * Single. It also has a getter and setter pair that holds the last search keyword between calls.
 */
package app.plp.repository

import com.tortevio.core.route.activity.AppFilterUi
import fr.tortevio.mobileapps.plp.shared.common.AppPlpFilter
import fr.tortevio.mobileapps.plp.shared.common.AppPlpFilterContainer
import fr.tortevio.mobileapps.plp.shared.v1.AppPlpV1
import fr.tortevio.mobileapps.plp.shared.v1.items.BasePlpItemV1
import io.reactivex.rxjava3.core.Single

interface PlpRepository {
    fun getPlpByUrl(url: String): Single<AppPlpV1>
    fun setLastKeyword(keyword: String?)
    fun getPlpByShopInShopId(shopInShopId: String, picSize: Int?): Single<AppPlpV1>
    /**
     * Implementations get this picSize default from the interface, because an overriding function
     * cannot declare its own default.
     */
    fun getProductsByIds(ids: List<String>, picSize: Int? = null): Single<List<BasePlpItemV1>>
    fun getFiltersByCategory(categoryId: String, catalogType: String?, shopContext: String?, filters: List<AppFilterUi>?): Single<AppPlpFilterContainer>
    fun searchProducts(keywords: String, filters: List<AppPlpFilter>?, sort: String?, picSize: Int?): Single<AppPlpV1>
    fun getPlpByCategory(category: String, shopContext: String?, filters: List<AppPlpFilter>?, sort: String?, picSize: Int?, catalogType: String?): Single<AppPlpV1>
    fun getLastKeyword(): String?
    fun getFiltersByKeyword(keyword: String, shopContext: String?, catalogType: String?, filters: List<AppFilterUi>?): Single<AppPlpFilterContainer>
}
