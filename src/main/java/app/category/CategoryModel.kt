/*
 * Defines the closed set of rows a category screen can show, all keyed by an id held in the sealed
 * base. There are four kinds: a category with its children, a shortcut, option rows of several
 * kinds under OptionItem, and selectable items under CategoryItem. Each data class overrides
 * toString to print a short tag and its fields instead of its full class name. Because the
 * hierarchy is sealed, a when over CategoryModel can cover every case without an else branch.
 */
package app.category

import com.tortevio.core.TextResource

sealed class CategoryModel(open val id: String) {

    data class CategoryWithChildren(
        override val id: String,
        val parentTitle: TextResource?,
        val parentId: String?,
        val label: TextResource,
        val child: List<CategoryChildUi>,
    ) : CategoryModel(id) {

        /**
         * The child list is printed through each CategoryChildUi's own generated toString, so the
         * output nests those entries.
         */
        override fun toString(): String =
            "Category(id=$id, parentTitle=$parentTitle, parentId=$parentId, label=$label, child=$child)"
    }

    data class ShortcutItem(
        override val id: String,
        val parentId: String,
        val label: String,
    ) : CategoryModel(id) {

        override fun toString(): String =
            "Shortcut(id=$id, parentId=$parentId, label=$label)"
    }

    /**
     * The nested sealed layer lets callers match any option row as OptionItem and still tell the
     * five kinds apart.
     */
    sealed class OptionItem(override val id: String) : CategoryModel(id) {

        data class SelectOption(
            override val id: String,
            val parentLabel: String,
            val childSelectedLabel: String?,
        ) : OptionItem(id) {

            override fun toString(): String =
                "Select(id=$id, parentLabel=$parentLabel, childSelectedLabel=$childSelectedLabel)"
        }

        data class RatingOption(
            override val id: String,
            val parentLabel: String,
            val childSelectedLabel: String?,
        ) : OptionItem(id) {

            override fun toString(): String =
                "Rating(id=$id, parentLabel=$parentLabel, childSelectedLabel=$childSelectedLabel)"
        }

        data class BooleanOption(
            override val id: String,
            val icon: String?,
            val label: String,
            val isSelected: Boolean,
        ) : OptionItem(id) {

            override fun toString(): String =
                "Boolean(id=$id, icon=$icon, label=$label, selected=$isSelected)"
        }

        data class RangeOption(
            override val id: String,
            val name: String,
            val min: Int,
            val max: Int,
            val selectedMin: Int,
            val selectedMax: Int,
        ) : OptionItem(id) {

            /**
             * True when the chosen bounds narrow the full range: with min 0 and max 100, selecting
             * 0 to 100 gives false, while 10 to 100 or 0 to 90 gives true.
             */
            val isSelectedInRange: Boolean
                get() = selectedMin > min || selectedMax < max

            override fun toString(): String =
                "Range(id=$id, name=$name, min=$min, max=$max, selectedMin=$selectedMin, selectedMax=$selectedMax)"
        }

        data class CategoriesOption(
            override val id: String,
            val parentLabel: String,
            val childSelectedLabel: String?,
        ) : OptionItem(id) {

            override fun toString(): String =
                "Categories(id=$id, parentLabel=$parentLabel, childSelectedLabel=$childSelectedLabel)"
        }
    }

    /**
     * Shared fields are open here and overridden in each data class, so both the base and the
     * generated equals, copy and component functions see the same values.
     */
    sealed class CategoryItem(
        override val id: String,
        open val parentId: String,
        open val label: String,
        open val isSelected: Boolean,
    ) : CategoryModel(id) {

        data class ClassicItem(
            override val id: String,
            override val parentId: String,
            override val label: String,
            override val isSelected: Boolean,
        ) : CategoryItem(
            id,
            parentId,
            label,
            isSelected,
        ) {

            override fun toString(): String =
                "Classic(id=$id, parentId=$parentId, label=$label, isSelected=$isSelected)"
        }

        /**
         * The same as ClassicItem, plus a rating value that takes part in equals and appears in
         * toString.
         */
        data class RatingItem(
            override val id: String,
            override val parentId: String,
            override val label: String,
            override val isSelected: Boolean,
            val rating: Int,
        ) : CategoryItem(
            id,
            parentId,
            label,
            isSelected,
        ) {

            override fun toString(): String =
                "Rating(id=$id, parentId=$parentId, label=$label, isSelected=$isSelected, rating=$rating)"
        }
    }
}
