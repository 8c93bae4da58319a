/*
 * Fetches the home page and a category's subcategory data, each as an RxJava Single.
 */
package app.crm.repository

import fr.tortevio.mobileapps.hp.shared.v3.AppHpSubCategoryV3
import fr.tortevio.mobileapps.hp.shared.v3.AppHpV3
import io.reactivex.rxjava3.core.Single

interface HomeRepository {
    fun getSubCategory(categoryId: String): Single<AppHpSubCategoryV3>
    fun getHomePage(): Single<AppHpV3>
}
