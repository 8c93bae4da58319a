/*
 * Holds one serializable snapshot of a challenge campaign: balance, waiting and remaining
 * durations, last balance change, challenge counts and list, optional sponsor and three URLs.
 * Durations and the instant are written as ISO-8601 strings, such as "P2DT3H" for a period.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
class AppWaoohChallengesContainer(
    val untieNotsId: String,
    val campaignId: Int,
    val beltalixChallengeCurrentBalance: Double,
    @Serializable(with = DateTimePeriodIso8601Serializer::class) val challengeAwaitingDuration: DateTimePeriod,
    @Serializable(with = DateTimePeriodIso8601Serializer::class) val challengeRemainingDuration: DateTimePeriod,
    @Serializable(with = InstantIso8601Serializer::class) val lastBeltalixBalanceChange: Instant,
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
