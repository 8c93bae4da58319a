/*
 * Display model for one ordered product; the returnable message code is derived from isReturnable
 * on each read, and is null when the product is not returnable.
 */
package app.order.mapping

import app.order.common.StringResources
import com.tortevio.design.state.MonetaryAmount

data class OrderProductUi(
    val id: String,
    val reference: String?,
    val categoryName: String,
    val brand: String?,
    val description: String?,
    val price: MonetaryAmount,
    val quantity: Int,
    val rating: ReviewStatus?,
    val isReturnable: Boolean,
    val returnedOrderUrl: String?,
    val imageUrl: String?,
    val returnStatus: Int?
) {

    /**
     * Body property: evaluated at construction and left out of equals, hashCode and toString.
     */
    val formattedPrice = price.format()

    /**
     * Permet de récuperer le code du message si l'article est retournable
     * @return [Int]
     */
    val returnableCode: Int?
        get() = if (isReturnable) StringResources.returnableMessage else null

}
