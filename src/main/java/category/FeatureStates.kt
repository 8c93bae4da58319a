package category

import com.tortevio.catalog.model.Category

/**
 * A catalog category chip; isExpanded is flipped in place when the chip is tapped.
 */
class FeatureStates(
    val category: Category,
    var isExpanded: Boolean
)
