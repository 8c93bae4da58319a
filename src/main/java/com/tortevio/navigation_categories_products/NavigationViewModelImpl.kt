/*
 * Subscribes to the repository's journey store as soon as the view model is created and copies
 * each emitted Journey into the public journey property before passing it to journeyListener. The
 * collection runs in viewModelScope, so it stops when the view model is cleared. resultListener
 * and productListener are only held here; this class never invokes them.
 */
package com.tortevio.navigation_categories_products

import androidx.lifecycle.viewModelScope
import com.tortevio.core.navigation.data.ProductParameter
import com.tortevio.core.repositories.journey.JourneyRepository
import com.tortevio.core.repositories.journey.data.Journey
import com.tortevio.navigation_categories_products_base.CategoryItem
import com.tortevio.navigation_categories_products_base.NavigationViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Реальное представление ViewModel для навигации по категориям и товарам. Используется для
 * настройки и слушания данных
 * @property journeyRepository репозиторий для доступа к данным Journey
 */
internal class NavigationViewModelImpl(
    private val journeyRepository: JourneyRepository
) : NavigationViewModel() {
    override var resultListener: ((category: CategoryItem) -> Unit)? = null
    override var journeyListener: ((journey: Journey) -> Unit)? = null
    override var productListener: ((product: ProductParameter) -> Unit)? = null

    /**
     * Last journey received from the store, null until the first emission; a listener attached
     * later can read it here.
     */
    var journey: Journey? = null

    /**
     * The value is stored before notifying, so a listener that reads journey sees the new value.
     */
    private val journeyUpdateHandler : (Journey) -> Unit = { newJourney: Journey ->
        journey = newJourney
        journeyListener?.invoke(newJourney)
    }

    init {
        // collectLatest would cancel a handler still running when a newer journey arrives; this
        // handler has no suspension points, so it completes for each value.
        viewModelScope
            .launch {
                journeyRepository
                    .getJourneyStore()
                    .observeJourney()
                    .collectLatest { journey ->
                        journeyUpdateHandler(journey)
                    }
            }
    }

}
