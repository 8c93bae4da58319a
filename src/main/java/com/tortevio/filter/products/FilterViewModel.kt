/*
 * Keeps an editable copy of the filters, sorts and result count, seeded from the arguments found
 * in the saved state. Selection methods find their filter by id, rebuild it with new selections
 * and pass it to update, which swaps it into the list and calls refresh. refresh asks the
 * repository for the filters and count that follow and replaces the local list when the answer
 * arrives. Screen states go out through one behavior subject as FilterState values, and showGlobal
 * rebuilds the main view from the current fields each time. applyFilters emits the filters and the
 * selected sort as the result.
 */
package com.tortevio.filter.products

import androidx.lifecycle.SavedStateHandle
import app.category.CategoryChildUi
import app.category.CategoryModel
import app.permission.FailureKind
import app.plp.repository.PlpRepository
import app.util.mergeWithAction
import app.util.subscribeOnIo
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.IconMessageState
import com.tortevio.core.TextResource
import com.tortevio.core.route.activity.AppFilterUi
import com.tortevio.core.route.activity.FilterActivityArgs
import com.tortevio.core.route.activity.FilterResult
import com.tortevio.core.route.activity.FilterTypeUi
import com.tortevio.core.route.activity.FilterValue
import com.tortevio.core.route.activity.toAppFilterUiList
import com.tortevio.core.route.dialog.SortResult
import com.tortevio.core.route.fragment.PlpRouteParameter
import com.tortevio.core.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import gardara.GardaRaBehavior
import gardara.GardaRaChoice
import gardara.GardaRaMode
import gardara.GardaRaUi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Holds the filters and sorts the filter screen was opened with, applies the user's changes to
 * them, asks the repository for the filters and result count that follow, and hands the selection
 * back on apply.
 */
@HiltViewModel
class FilterViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val plpRepository: PlpRepository,
) : BaseViewModel() {

    /**
     * Construction fails with IllegalArgumentException when the saved state holds no arguments
     * under "PARAMETER", so the screen must be started with them.
     */
    private val args = savedStateHandle.get<FilterActivityArgs>("PARAMETER")
        ?: throw IllegalArgumentException("FilterActivityArgs is mandatory")

    /**
     * Working copies of the filters and result count; refresh replaces both with the repository's
     * answer, and showGlobal reads them every time it builds the view.
     */
    private var filters: List<AppFilterUi> = args.filters.filters
    private var numberOfResults: Int? = args.filters.numberOfResults
    /**
     * With a selected sort id, only the sort with that id ends up selected and all others are
     * cleared (none at all if no id matches); with no id, the incoming flags are kept as given.
     */
    private var sorts = args.selectedSort?.let { id -> args.sorts.map { it.copy(isSelected = it.sortId == id) } } ?: args.sorts
    /**
     * Id of the filter whose values are open in the detail list; set in selectOption and read by
     * selectDetail, which does nothing while it is null.
     */
    private var detailFilterId: String? = null
    /**
     * Handle of the request in flight, disposed before each new one so an older, slower answer
     * cannot overwrite the filters of a newer selection.
     */
    private var refreshDisposable: Disposable? = null

    /**
     * Keeps the latest state, so a view that subscribes late still receives the current screen.
     */
    private val stateSubject: BehaviorSubject<FilterState> = BehaviorSubject.create()

    // Emits the global view whenever the view state is subscribed to
    val viewState: Observable<FilterState> = stateSubject.hide().mergeWithAction { showGlobal() }

    /**
     * Keeps the sort chosen in the sort box.
     */
    fun bindCollapsingState(choices: Observable<List<GardaRaChoice>>) {
        // Each emission clears every sort whose id is not among the selected choices; choices [a
        // selected, b unselected] leave only sort a selected.
        choices.subscribe { items ->
            sorts = sorts.map { sort -> sort.copy(isSelected = items.any { it.id == sort.sortId && it.isSelected }) }
        }.addTo(compositeDisposable)
    }

    /**
     * Opens the editor that fits the option's kind; an option whose id matches no filter is
     * ignored, even a range option.
     */
    fun selectOption(option: CategoryModel.OptionItem) {
        val filter = filters.firstOrNull { it.id == option.id } ?: return
        when (option) {
            is CategoryModel.OptionItem.RangeOption -> stateSubject.onNext(FilterState.ShowRange(option))
            is CategoryModel.OptionItem.CategoriesOption -> showCategory(option.id)
            // A boolean filter is toggled at once: all its values follow the new state.
            is CategoryModel.OptionItem.BooleanOption -> update(filter.copy(values = filter.values.map { it.copy(selected = !option.isSelected) }))
            else -> {
                // Remembered so the later selectDetail call knows which filter the detail list
                // belongs to.
                detailFilterId = filter.id
                stateSubject.onNext(
                    FilterState.ShowDetail(
                        showSearchBar = filter.type == FilterTypeUi.SEARCH,
                        allowMultiSelection = filter.multiSelect,
                        data = filter.values.map { value ->
                            if (filter.type == FilterTypeUi.RATING) {
                                // The label is parsed as the star count: label "4" gives 4, and a
                                // non-numeric label such as "4+" gives 0.
                                CategoryModel.CategoryItem.RatingItem(value.id, filter.id, value.label, value.selected, value.label.toIntOrNull() ?: 0)
                            } else {
                                CategoryModel.CategoryItem.ClassicItem(value.id, filter.id, value.label, value.selected)
                            }
                        }
                    )
                )
            }
        }
    }

    /**
     * Marks selected exactly the top-level values whose ids appear in items and unselects the
     * rest; their children are copied unchanged.
     */
    fun selectDetail(items: List<CategoryModel.CategoryItem>) {
        val filter = filters.firstOrNull { it.id == detailFilterId } ?: return
        val ids = items.map { it.id }
        update(filter.copy(values = filter.values.map { it.copy(selected = it.id in ids) }))
    }

    /**
     * Stores the bounds as given; a filter with no range keeps none but still triggers a refresh.
     */
    fun applyRange(filterId: String, minValue: Int, maxValue: Int) {
        val filter = filters.firstOrNull { it.id == filterId } ?: return
        update(filter.copy(range = filter.range?.copy(selectedMin = minValue, selectedMax = maxValue)))
    }

    /**
     * A selected value shown as a quick filter is removed when tapped.
     */
    fun selectChoice(item: CategoryModel.ShortcutItem) {
        // Unselects only the value with the tapped id, wherever it sits in the parent filter's
        // tree; other selections stay.
        val filter = filters.firstOrNull { it.id == item.parentId } ?: return
        update(filter.copy(values = filter.values.map { it.unselect(item.id) }))
    }

    /**
     * Shows the children of a category filter, or of one of its values.
     */
    fun showCategory(id: String) {
        // The category filter matches either by its own id or by holding a value with that id
        // anywhere in its tree.
        val filter = filters.firstOrNull { it.type == FilterTypeUi.CATEGORIES && (it.id == id || it.values.findPath(id) != null) } ?: return
        // For a value C under A then B the path is [A, B, C], so current is C and parent is B; for
        // a top-level value A the path is [A] and parent is null, so the filter itself is shown as
        // parent; for the filter's own id the path is empty and both are null.
        val path = if (filter.id == id) emptyList() else filter.values.findPath(id).orEmpty()
        val current = path.lastOrNull()
        val parent = path.getOrNull(path.size - 2)
        stateSubject.onNext(
            FilterState.ShowCategory(
                CategoryModel.CategoryWithChildren(
                    id = id,
                    parentTitle = current?.let { TextResource.Plain(parent?.label ?: filter.name) },
                    parentId = current?.let { parent?.id ?: filter.id },
                    label = TextResource.Plain(current?.label ?: filter.name),
                    child = (current?.children ?: filter.values).map {
                        // hasChild tells selectCategoryChild whether tapping this row opens
                        // another level.
                        CategoryChildUi(it.id, TextResource.Plain(it.label), it.children.isNotEmpty(), it.selected)
                    }
                )
            )
        )
    }

    fun selectCategoryChild(child: CategoryChildUi) {
        // A leaf row does nothing here; choosing it goes through selectCategory instead.
        if (child.hasChild) showCategory(child.id)
    }

    fun selectCategory(child: CategoryChildUi) {
        val filter = filters.firstOrNull { it.type == FilterTypeUi.CATEGORIES && it.values.findPath(child.id) != null } ?: return
        // Selects the tapped value and unselects every other value across the whole tree, so one
        // category stays chosen: choosing B after A leaves only B selected.
        update(filter.copy(values = filter.values.map { it.selectOnly(child.id) }))
    }

    fun resetFilters() {
        // unselect(null) clears every value at every depth, and each range goes back to its full
        // min to max span before the refresh.
        filters = filters.map { filter ->
            filter.copy(
                values = filter.values.map { it.unselect(null) },
                range = filter.range?.let { it.copy(selectedMin = it.min, selectedMax = it.max) }
            )
        }
        refresh()
    }

    fun applyFilters() {
        // Only the first selected sort is returned, and null when no sort is selected.
        val sortResult = sorts.firstOrNull { it.isSelected }?.let { SortResult.Selected(it, false) }
        stateSubject.onNext(FilterState.SetResult(FilterResult.Selected(filters, sortResult)))
    }

    private fun update(filter: AppFilterUi) {
        // Swaps the rebuilt filter in by id and keeps the list order.
        filters = filters.map { if (it.id == filter.id) filter else it }
        refresh()
    }

    /**
     * Asks the repository for the filters and the result count that follow the current selection.
     * Lists that are neither a keyword nor a category search keep their filters as they are.
     */
    private fun refresh() {
        // Keyword lists pass null as the third argument; hub lists are queried exactly like
        // category lists.
        val request = when (val parameter = args.plpParameter) {
            is PlpRouteParameter.ByKeyword -> plpRepository.getFiltersByKeyword(parameter.keyword, parameter.shopContext?.id, null, filters)
            is PlpRouteParameter.ByCategory -> plpRepository.getFiltersByCategory(parameter.catId, parameter.catalogType, parameter.shopContext?.id, filters)
            is PlpRouteParameter.ByHub -> plpRepository.getFiltersByCategory(parameter.catId, parameter.catalogType, parameter.shopContext?.id, filters)
            else -> null
        }
        // With no request to make, the local edit is shown at once and the count keeps its last
        // value.
        if (request == null) {
            showGlobal()
            return
        }
        // Loading is emitted before the previous request is disposed and the new one starts.
        stateSubject.onNext(FilterState.Loading)
        refreshDisposable?.dispose()
        refreshDisposable = request.subscribeOnIo()
            .subscribe({ container ->
                filters = container.filters.toAppFilterUiList()
                numberOfResults = container.numberOfResult
                showGlobal()
            }, {
                // On failure the error state is shown, while filters keeps the local edit and
                // numberOfResults its last value.
                stateSubject.onNext(FilterState.Error(IconMessageState(TextResource.NoArgs(FailureKind.UNKNOWN))))
            })
            .addTo(compositeDisposable)
    }

    private fun showGlobal() {
        // Collects every selected value at any depth, tagged with its filter id so selectChoice
        // can find the filter to change; a null count is shown as 0.
        val selectedValues = filters.flatMap { filter ->
            filter.values.flatMap { it.selectedValues() }.map { CategoryModel.ShortcutItem(it.id, filter.id, it.label) }
        }
        stateSubject.onNext(
            FilterState.ShowGlobal(
                data = filters.filter { it.visibleInMobile }.mapNotNull { it.toOption() },
                sort = GardaRaUi(
                    formatterTitle = { choice -> choice?.label.orEmpty() },
                    mode = GardaRaMode.Single,
                    behavior = GardaRaBehavior.Collapsed,
                    emptySelectedAvailable = false,
                    items = sorts.map { GardaRaChoice(it.sortId, it.sortLabel, 0, it.isSelected) }.toMutableList()
                ),
                selectedShortCut = GardaRaUi(
                    formatterTitle = { "" },
                    mode = GardaRaMode.Exclude,
                    behavior = GardaRaBehavior.ExpandedForce,
                    emptySelectedAvailable = true,
                    items = selectedValues.map { GardaRaChoice(it.id, it.label, 0, true) }.toMutableList()
                ),
                selectedData = selectedValues,
                numberOfResult = TextResource.PluralFormatted(CoreResourceIds.productCountPlural, numberOfResults ?: 0, numberOfResults ?: 0)
            )
        )
    }

    private fun AppFilterUi.toOption(): CategoryModel.OptionItem? {
        // Selected labels at any depth are joined with ", ": Red and Blue give "Red, Blue", and
        // none gives null.
        val selectedLabel = values.flatMap { it.selectedValues() }.joinToString { it.label }.ifEmpty { null }
        return when (type) {
            FilterTypeUi.RANGE -> range?.let { CategoryModel.OptionItem.RangeOption(id, name, it.min, it.max, it.selectedMin, it.selectedMax) }
            // The boolean option is on when any of the filter's values is selected.
            FilterTypeUi.BOOLEAN -> CategoryModel.OptionItem.BooleanOption(id, template, name, values.any { it.selected })
            FilterTypeUi.CATEGORIES -> CategoryModel.OptionItem.CategoriesOption(id, name, selectedLabel)
            FilterTypeUi.RATING -> CategoryModel.OptionItem.RatingOption(id, name, selectedLabel)
            else -> CategoryModel.OptionItem.SelectOption(id, name, selectedLabel)
        }
    }

    /**
     * Depth-first, parent before children: a selected A with a selected child B gives [A, B].
     */
    private fun FilterValue.selectedValues(): List<FilterValue> =
        (if (selected) listOf(this) else emptyList()) + children.flatMap { it.selectedValues() }

    // A null id unselects every value of the tree.
    private fun FilterValue.unselect(id: String?): FilterValue =
        copy(selected = selected && id != null && this.id != id, children = children.map { it.unselect(id) })

    /**
     * Run on each top-level value, it leaves selected only the node whose id matches.
     */
    private fun FilterValue.selectOnly(id: String): FilterValue =
        copy(selected = this.id == id, children = children.map { it.selectOnly(id) })

    // The values from the top of the tree down to the one with this id, or null when absent.
    private fun List<FilterValue>.findPath(id: String): List<FilterValue>? {
        // Depth-first search returning the first match: for A > B > C, finding C gives [A, B, C];
        // an id absent from every branch gives null.
        for (value in this) {
            if (value.id == id) return listOf(value)
            value.children.findPath(id)?.let { return listOf(value) + it }
        }
        return null
    }
}
