/*
 * Holds a product's id, price, offer ids and pr1cdd, with value equality over all four fields.
 */
package app.offer

import com.tortevio.design.state.MonetaryAmount

class ProductUi(
	val id: String,
	val price: MonetaryAmount,
	val offerIds: List<String>,
	val pr1cdd: String?,
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ProductUi) return false

		if (id != other.id) return false
		if (price != other.price) return false
		if (offerIds != other.offerIds) return false
		if (pr1cdd != other.pr1cdd) return false

		return true
	}

	override fun hashCode(): Int {
		// Combines the fields in the order equals checks them, using the usual 31 multiplier, so
		// equal products hash alike. A null pr1cdd adds 0.
		var result = id.hashCode()
		result = 31 * result + price.hashCode()
		result = 31 * result + offerIds.hashCode()
		result = 31 * result + (pr1cdd?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "ProductUi(id=$id, price=$price, offerIds=$offerIds, pr1cdd=$pr1cdd)"
	}
}
