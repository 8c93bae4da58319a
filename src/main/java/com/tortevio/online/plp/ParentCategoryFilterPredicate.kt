/*
 * Matches the filter whose id equals the parent id of the shortcut's own filter.
 */
package com.tortevio.online.plp

import app.plp.hilt.FilterShortcut
import fr.tortevio.mobileapps.plp.shared.common.AppPlpFilter

internal class ParentCategoryFilterPredicate(val shortcut: FilterShortcut): (AppPlpFilter) -> Boolean {

    override fun invoke(filter: AppPlpFilter): Boolean {
        return filter.id == shortcut.filter.parentId
    }

}
