/*
 * Holds a postal address for display and renders it as a three-line block of text.
 */
package app.order.mapping

data class OrderAddressUi(
    val address: String?,
    val city: String?,
    val firstName: String?,
    val lastName: String?,
    val zipCode: String?
) {
    /**
     * Line one is storeName when given, otherwise first and last name; then address; then zip and
     * city, each line ending in a newline.
     */
    fun format(storeName: String? = null): String =
        StringBuilder().apply {
            append(storeName ?: "$firstName $lastName")
            appendLine()

            append(address)
            appendLine()

            append("$zipCode $city")
            appendLine()
        }.toString()
}
