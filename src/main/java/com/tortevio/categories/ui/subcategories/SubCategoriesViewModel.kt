/*
 * Loads the navigation nodes under one group id, two levels deep, and publishes them as sorted
 * category groups through LiveData, along with loading and error flags. As a lifecycle observer it
 * fetches on resume only while the category journey is active, and it clears the loading flag on
 * pause. A fetch needs pendingGroupId to be set first; if it is null, an error with a retry is
 * shown instead. The tracking methods build analytics paths from pendingGroupId, a title and the
 * tapped categories.
 */
package com.tortevio.categories.ui.subcategories

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tortevio.categories.analytics.CategoryAnalytics
import com.tortevio.categories.common.CategoryJourney
import com.tortevio.categories.ui.error.CategoryErrorMessage
import com.tortevio.core.analytics.AnalyticsTracker
import com.tortevio.core.repositories.content.ContentRepository
import com.tortevio.core.repositories.content.data.navigation.NavigationNode
import com.tortevio.navigation_categories_products_base.CategoryGroupItem
import com.tortevio.navigation_categories_products_base.CategoryItem
import com.tortevio.navigation_categories_products_base.CategoryPicto
import com.tortevio.ui.base.error.ErrorState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class SubCategoriesViewModel(
    private val context: Context,
    private val contentRepository: ContentRepository,
    private val categoryJourneyViewModel: CategoryJourney,
    private val analyticsManager: AnalyticsTracker,
) : ViewModel(), CategoryJourney by categoryJourneyViewModel, LifecycleObserver {
    val error = MutableLiveData<ErrorState>()
    val errorVisible = MutableLiveData(false)
    val loading = MutableLiveData<Boolean>()
    val groups = MutableLiveData<List<CategoryGroupItem>>()

    /**
     * Read by loadGroups on every resume and by analyticsPath as the first path entry, so it
     * should be set before the lifecycle resumes.
     */
    var pendingGroupId: String? = null
    var selectedGroupId: String? = null

    /**
     * Keeps the in-flight request so that starting a new fetch cancels the previous one, and only
     * the latest request writes groups.
     */
    private var fetchJob: Job? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Only the flag is cleared; a running fetch keeps going and still publishes its result.
        loading.value = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (isJourneyActive()) {
            loadGroups()
        }
    }

    private fun fetchGroups(groupId: String) {
        loading.value = true
        errorVisible.value = false
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            try {
                val data = contentRepository.loadGroupNodes(groupId, maxLevel = 2)
                // If the job was cancelled while the repository call ran, this throws
                // CancellationException instead of publishing a stale list.
                ensureActive()
                groups.value = data.sortedBy {
                    it.parent.order
                }.map { group ->
                    val parent = group.parent.toCategoryItem(true)
                    val children = group.children?.sortedBy {
                        it.order
                    }?.map {
                        it.toCategoryItem()
                    }?.toMutableList() ?: mutableListOf()
                    // Example: for a seeAll parent P with children B (order 2) and A (order 1),
                    // the result is [P, A, B]. With no children, P is not added to its own list.
                    // Children never carry seeAll, because toCategoryItem defaults allowSeeAll to
                    // false.
                    if (parent.seeAll && children.isNotEmpty()) {
                        children.add(0, parent)
                    }
                    CategoryGroupItem(parent, children.toList())
                }
            } catch (th: Throwable) {
                // Rethrowing lets a cancelled request end without showing an error or clearing the
                // loading state of the newer request.
                if (th is CancellationException) throw th
                errorVisible.value = true
                // The retry refetches the same groupId captured here, even if pendingGroupId has
                // changed since.
                error.value = CategoryErrorMessage(context) { fetchGroups(groupId) }
            }
            // This runs after success and after a caught failure alike, so loading is cleared
            // once the latest request ends; a superseded request does not reach it.
            loading.value = false
        }
    }

    private fun analyticsPath(title: String, category: CategoryItem, parentCategory: CategoryItem): String {
        val firstItem = CategoryItem(id = pendingGroupId, title = title)
        // Example: a seeAll category gives [first, category]; otherwise the path is [first,
        // parentCategory, category].
        val itemsPached = if (category.seeAll){
            listOf(firstItem, category)
        } else {
            listOf(firstItem, parentCategory, category)
        }
        return CategoryAnalytics.journey(itemsPached)
    }

    private fun loadGroups() {
        errorVisible.value = false
        pendingGroupId?.also {
            fetchGroups(it)
        } ?: run {
            showError()
        }
    }

    private fun showError() {
        loading.value = false
        errorVisible.value = true
        // This retry goes through loadGroups, so pendingGroupId is read again when the user
        // retries.
        error.value = CategoryErrorMessage(context) { loadGroups() }
    }

    /**
     * Only group parents pass true, so seeAll is kept on parents and forced to false on children.
     */
    private fun NavigationNode.toCategoryItem(allowSeeAll: Boolean = false) = CategoryItem(
        id = id,
        parentId = parentId,
        categoryId = categoryId,
        title = title,
        alcoholProhibited = alcoholWarning,
        titleColored = highlightedTitle,
        seeAll = if (allowSeeAll) seeAll else false,
        picto = CategoryPicto(
            backgroundColor = picto?.dominantColor,
            url = picto?.url,
        ),
        productsCount = childrenCount,
        context = context,
        externalLink = link,
        displayType = displayType
    )

    fun trackLayerNavigation(title:String, parentCategory: CategoryItem, category: CategoryItem){
        val categoryPath = analyticsPath(title,category, parentCategory)
        analyticsManager.trackEvent(
            category = "CONTENT",
            action = "CATEGORY",
            name = "navigation",
            type = "layer_navigation",
            path = categoryPath,
        ) {
            universe = "UNIVERSE"
        }
    }

    fun trackGroupClick(groupCategoryItem: CategoryGroupItem) {
        analyticsManager.trackEvent(
            category = "CONTENT",
            action = "CATEGORY",
            name = "navigation",
            type = "layer_navigation",
            path = "N2_${groupCategoryItem.parent.id}",
        ) {
            universe = "UNIVERSE"
        }
    }

    fun trackNavigationPage(title:String, parentCategory: CategoryItem, category:CategoryItem) {
        val categoryPath = analyticsPath(title,category, parentCategory)
        val categoryLabel = CategoryAnalytics.categoryLabel(category)
        // The page path has two entries: the journey built by analyticsPath, followed by the label
        // of the tapped category.
        analyticsManager.trackPage(
            category = "CONTENT",
            action = "CATEGORY",
            path = listOf(categoryPath, categoryLabel)
        ) {
            universe = "UNIVERSE"
        }
    }

}
