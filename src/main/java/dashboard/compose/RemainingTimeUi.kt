/*
 * Pairs one count with its unit label for a single DashboardDateBox card.
 */
package dashboard.compose

data class RemainingTimeUi(
    val number: Int,
    val text: String
)
