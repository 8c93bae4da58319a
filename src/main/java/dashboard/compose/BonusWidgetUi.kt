/*
 * Holds what a bonus widget needs: campaign ids, display text, sponsorship progress against
 * maxSponsorship, reward, remaining time, and callbacks for sharing and for confirming a
 * sponsorship code.
 */
package dashboard.compose

import kotlinx.datetime.DateTimePeriod
import com.tortevio.defiwaaoh.model.ProgressStateUi

data class BonusWidgetUi(
    val untieNotsId: String,
    val campaignId: Int,
    val imgUrl: String?,
    val title: String,
    val description: String,
    val shareCodeUrl: String,
    val progress: Int,
    val maxSponsorship: Int,
    val progressStateUi: ProgressStateUi,
    val maxReward: Double,
    val challengeRemainingDuration: DateTimePeriod,
    val buttonShareOnClick: () -> Unit,
    val onConfirmSponsorshipCodeDialog: (String, Int, String) -> Unit,
)
