package dashboard.compose

import Vi.f_2
import com.tortevio.defiwaaoh.model.ProgressStateUi

/**
 * Display state and callbacks for a bonus widget; only imgUrl is nullable.
 */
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
    val challengeRemainingDuration: f_2,
    val buttonShareOnClick: () -> Unit,
    val onConfirmSponsorshipCodeDialog: (String, Int, String) -> Unit,
)
