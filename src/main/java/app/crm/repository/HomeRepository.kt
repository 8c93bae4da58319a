package app.crm.repository

import fr.tortevio.mobileapps.hp.shared.v3.AppHpSubCategoryV3
import io.reactivex.rxjava3.core.Single

interface HomeRepository {
    fun getSubCategory(categoryId: String): Single<AppHpSubCategoryV3>
}
