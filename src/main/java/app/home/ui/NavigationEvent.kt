/*
 * Tap events from CategoryAdapter: a chosen category, or the form link.
 */
package app.home.ui

import com.tortevio.home.model.hp.CategoryUi

sealed class NavigationEvent {
    class CategoryClick(val item: CategoryUi) : NavigationEvent()
    object OpenFormClick : NavigationEvent()
}
