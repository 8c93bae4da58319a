package com.tortevio.navigation_categories_products_base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleObserver
import app.event.Event as LiveDataEvent
import com.tortevio.core.navigation.data.ProductListParameter
import com.tortevio.core.navigation.data.ProductParameter
import com.tortevio.core.repositories.journey.data.Journey

/**
 * ViewModel для хранения событий навигации с помощью LiveData
 */
abstract class NavigationViewModel : ViewModel(), LifecycleObserver {
    //События с параметрами списка продуктов
    val productListData = MutableLiveData<LiveDataEvent<ProductListParameter>>()

    /**
     * Возвращаемый результат навигации по категориям
     */
    abstract var resultListener : ((CategoryItem) -> Unit)?
    /**
     * Слушатель изменений Journey
     */
    abstract var journeyListener : ((Journey) -> Unit)?
    /**
     * Продукт. Слушатель
     */
    abstract var productListener : ((ProductParameter) -> Unit)?

}
