package fr.tortevio.mobileapps.beltalix.shared.v0

import app.serial.OfferStateMapper
import app.serial.ProductAnalyticsEvent
import app.time.DateTimeValue
import app.time.DurationValue
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
class AppWaoohChallengesContainer(
    val untieNotsId: String,
    val campaignId: Int,
    val beltalixChallengeCurrentBalance: Double,
    @Serializable(with = ProductAnalyticsEvent::class) val challengeAwaitingDuration: DurationValue,
    @Serializable(with = ProductAnalyticsEvent::class) val challengeRemainingDuration: DurationValue,
    @Serializable(with = OfferStateMapper::class) val lastBeltalixBalanceChange: DateTimeValue,
    val selectedChallengesCount: Int,
    val finishedChallengesCount: Int,
    @Required val maxChallenges: Int = 10,
    val challenges: List<AppBeltalixChallenge>,
    val sponsoring: Sponsor?,
    val canAddChallenge: Boolean,
    val moreInformationsUrl: String,
    val helpUrl: String,
    val historyUrl: String
)
