/*
 * Fetches navigation nodes from the content repository, sorts them by their order value and maps
 * them into CategoryItem values published through LiveData, alongside the loading, failed and
 * error states. A load starts each time the journey store emits, and on ON_RESUME when isConnected
 * is true. Unforced loads return early once categories holds items. A failure sets failed and
 * publishes a CategoriesError whose retry callback repeats the same load.
 */
package com.tortevio.categories.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tortevio.categories.common.CategoryJourney
import com.tortevio.categories.ui.error.CategoriesError
import com.tortevio.core.environment.Environment
import com.tortevio.core.repositories.content.ContentRepository
import com.tortevio.core.repositories.journey.JourneyRepository
import com.tortevio.navigation_categories_products_base.CategoryItem
import com.tortevio.navigation_categories_products_base.CategoryPicto
import com.tortevio.ui.base.error.ErrorState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

internal class CategoriesViewModel(
    context: Context,
    private val journeyRepository: JourneyRepository,
    private val contentRepository: ContentRepository,
    private val categoryJourneyViewModel: CategoryJourney,
    environmentManager: Environment,
) : ViewModel(), LifecycleObserver, CategoryJourney by categoryJourneyViewModel {

    /**
     * The context is held only weakly, so contextRef.get() may return null when an error is built;
     * that null is passed to CategoriesError as is.
     */
    private val contextRef = WeakReference(context)

    val categories = MutableLiveData<List<CategoryItem>>()
    val error = MutableLiveData<ErrorState>()
    val failed = MutableLiveData(false)
    val loading = MutableLiveData(true)

    init {
        // Reload the categories whenever the journey changes
        viewModelScope.launch {
            // Each journey emission forces a refetch, even when categories are already loaded.
            journeyRepository.journeyStore().observe().collectLatest {
                load(forced = true)
            }
        }
    }

    /**
     * With forced false and, say, 12 cached items, the call returns at once. Forced calls always
     * refetch, and loading and failed are reset before the coroutine starts.
     */
    fun load(forced: Boolean = false) {
        if (forced.not() && !categories.value.isNullOrEmpty()) return
        loading.value = true
        failed.value = false
        viewModelScope.launch {
            try {
                // Nodes end up ascending by order; sortedWith is stable, so nodes with equal order
                // keep the repository's sequence.
                categories.value = contentRepository.fetchNavigation()
                    .sortedWith(NodeOrderComparator())
                    .sortedWith(SecondNodeOrderComparator())
                    .map {
                        CategoryItem(
                            id = it.id,
                            title = it.title,
                            categoryId = it.categoryId,
                            childCount = it.childrenCount,
                            hasLogin = false,
                            highlightedTitle = it.highlightedTitle,
                            alcoholWarning = it.alcoholWarning,
                            picto = CategoryPicto(it.picto?.dominantColor, it.picto?.url),
                            context = it.context,
                            link = it.link,
                        )
                    }
                    .toList()
            } catch (e: Exception) {
                failed.value = true
                // The retry lambda captures forced, so a retry repeats the original mode.
                error.value = CategoriesError(contextRef.get()) {
                    load(forced)
                }
            } finally {
                // Runs after both success and failure, so the loading state always ends.
                loading.value = false
            }
        }
    }

    /**
     * This only fires if the view model is registered as an observer on a lifecycle; isConnected
     * comes through the CategoryJourney delegate.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (isConnected()) {
            load()
        }
    }

}
