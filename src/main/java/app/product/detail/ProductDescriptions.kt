/*
 * Joins commercial description and description, skipping blank parts; a line separator follows the
 * first part whenever it was added.
 */
package app.product.detail

import com.tortevio.product_repository.model.BFFProduct

fun BFFProduct.buildDescription(): String {
    val builder = StringBuilder()
    commercialDescription?.takeIf { !it.isBlank() }?.let { builder.append(it) }
    if (!builder.isBlank()) {
        builder.append(System.lineSeparator())
    }
    description?.takeIf { !it.isBlank() }?.let { builder.append(it) }

    return builder.toString()
}
