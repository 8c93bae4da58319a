/*
 * Exposes eight string resource ids as static fields, so Java callers read them without a getter;
 * each value is an integer resource id, not the text itself.
 */
package com.tortevio.filter.products

import com.tortevio.R

object FilterStrings {
    @JvmField val seeAllLabel = R.string.see_all_label
    @JvmField val defaultLabelResId = R.string.default_label_res_id
    @JvmField val filterTitle = R.string.filter_title
    @JvmField val categoryTitleFallback = R.string.category_title_fallback
    @JvmField val minRangeHint = R.string.min_range_hint
    @JvmField val maxRangeHint = R.string.max_range_hint
    @JvmField val resetLabel = R.string.reset_label
    @JvmField val confirmLabel = R.string.confirm_label
}
