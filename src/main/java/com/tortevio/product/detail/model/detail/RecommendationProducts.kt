/*
 * Pairs a list of recommended products with an optional merchandising item.
 */
package com.tortevio.product.detail.model.detail

import com.tortevio.product.detail.model.PagedProduct
import com.tortevio.product.detail.model.merch.MerchItem

class RecommendationProducts(val recommendedProducts: List<PagedProduct.Recommendation>, val merchItem: MerchItem?)
