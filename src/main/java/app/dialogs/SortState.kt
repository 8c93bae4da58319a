/*
 * Tracks the sort choices and which one is selected. Writing idSelected goes through an observable
 * delegate whose afterChange rebuilds items so that only the choice with that id is flagged;
 * select is a shortcut for that write. updateFromHeader replaces items from a page header without
 * touching idSelected.
 */
package app.dialogs

import com.tortevio.core.route.dialog.SortChoiceUi

import fr.tortevio.mobileapps.plp.shared.v1.AppHeaderV1

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SortState(
    _idSelected: String? = null,
    _items: List<SortChoiceUi> = emptyList()
) {
    private val findSelected = IdSelectionProperty(_idSelected)

    var idSelected: String? by findSelected

    private var items: List<SortChoiceUi> = _items

    // Falls back to the first choice when none is flagged as selected
    val selectedItem: SortChoiceUi
        get() = items.firstOrNull { it.isSelected } ?: items.first()

    fun getItems(): List<SortChoiceUi> = items

    fun select(new: SortChoiceUi) {
        idSelected = new.sortId
    }

    fun updateFromHeader(from: AppHeaderV1, persistentSortId: String?) {
        val options: List<SortChoiceUi> = when (from) {
            is AppHeaderV1.Category -> {
                // persistentSortId, when non-null, overrides the header flag: with "b" and sorts a
                // (selected) and b, only b ends up selected. With null, each sort keeps its header
                // flag.
                from.sorts.map { SortChoiceUi(it.id, it.label, persistentSortId?.let { p -> p == it.id } ?: it.selected) }
            }
            is AppHeaderV1.Keyword -> {
                from.sorts.map { SortChoiceUi(it.id, it.label, persistentSortId?.let { p -> p == it.id } ?: it.selected) }
            }
            is AppHeaderV1.Hub -> emptyList()
        }

        // A Hub header leaves items empty, so selectedItem's first() throws NoSuchElementException
        // until non-empty items arrive.
        items = options
    }

    private inner class IdSelectionProperty(initialValue: String?) : ObservableProperty<String?>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
            // afterChange runs on every write, even with the same id. An id that matches no sortId
            // leaves every choice unselected.
            items = items.map {
                when {
                    it.sortId == newValue -> {
                        SortChoiceUi(it.sortId, it.sortLabel, isSelected = true)
                    }

                    it.isSelected -> {
                        SortChoiceUi(it.sortId, it.sortLabel, isSelected = false)
                    }

                    else -> it
                }
            }
        }
    }
}
