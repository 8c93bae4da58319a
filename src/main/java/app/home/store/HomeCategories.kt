/*
 * Maps nullable categories to CategoryUi, dropping entries mapped to null; null input gives an
 * empty list.
 */
package app.home.store

import com.tortevio.home.model.hp.CategoryUi
import com.tortevio.home.model.hp.toCategoryUi
import fr.tortevio.mobileapps.hp.shared.v3.AppHpCategoryV3

internal fun List<AppHpCategoryV3>?.toCategoryUiList(): List<CategoryUi> {
    return this
        ?.mapNotNull { category -> category.toCategoryUi() }
        .orEmpty()
}
