/*
 * Defines the common shape of a paged result: a shop context, pagination details and a typed list
 * of values.
 */
package com.tortevio.product.detail.model

import com.tortevio.android.search.model.bo.Pagination

interface Paged<T>{
    /**
     * Nullable, so an implementer may carry no shop context.
     */
    val shopContext: String?
    val pagination: Pagination
    val values: List<T>
}
