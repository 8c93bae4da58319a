/*
 * Pairs an optional title and description with a required subscription id.
 */
package app.contact

data class ContactChannelItem(
    val title: String?,
    val description: String?,
    val subscriptionId: String
)
