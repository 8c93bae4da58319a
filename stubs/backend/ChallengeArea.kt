/*
 * Backend stand-in (test scope): the loyalty challenges that app/beltalix/api/BeltalixChallengesApi.kt calls
 * (`bff/beltalix/v0`: a card's challenges of the current or coming campaign, selecting and unselecting an offer,
 * a challenge's product scope, a sponsorship code). Campaigns, offers, scopes and sponsorship codes come from
 * data/challenges.json; each challenge's progress is computed from the account's till receipts (data/account.json)
 * within the campaign; the selections and the codes entered are kept in memory. Answered for the signed-in
 * customer's cards (LoyaltyArea).
 */
package backend

import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tortevio.defiwaaoh.di.DateTimePeriodAdapter
import fr.tortevio.mobileapps.beltalix.shared.v0.AppBeltalixChallenge
import fr.tortevio.mobileapps.beltalix.shared.v0.AppBeltalixChallenges
import fr.tortevio.mobileapps.beltalix.shared.v0.AppBeltalixNextStep
import fr.tortevio.mobileapps.beltalix.shared.v0.AppMoshi
import fr.tortevio.mobileapps.beltalix.shared.v0.AppProductScopeContainer
import fr.tortevio.mobileapps.beltalix.shared.v0.AppStep
import fr.tortevio.mobileapps.beltalix.shared.v0.AppWaoohChallengesContainer
import fr.tortevio.mobileapps.beltalix.shared.v0.EanNumber
import fr.tortevio.mobileapps.beltalix.shared.v0.ProgressState
import fr.tortevio.mobileapps.beltalix.shared.v0.Sponsor
import fr.tortevio.mobileapps.beltalix.shared.v0.SponsorshipBodyCTO
import kotlinx.datetime.DateTimePeriod
import kotlinx.serialization.Serializable
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/** data/challenges.json. */
@Serializable
class ChallengeData(
    val campaigns: List<Campaign>, val scopes: List<Scope>, val selected: Map<String, List<Long>>,
    val sponsorship: Sponsorship, val urls: Urls,
) {
    /** period CURRENT or FUTURE, as the app asks for them; start and end are instants. */
    @Serializable
    class Campaign(val id: Int, val period: String, val start: String, val end: String, val maxChallenges: Int, val challenges: List<Challenge>)

    /**
     * kind FREQUENCY (target: receipts of at least minAmountByTransaction euros; reward when reached) or STEP
     * (euros spent on the scope's products; each step's reward once reached).
     */
    @Serializable
    class Challenge(
        val offerId: Long, val kind: String, val subType: String? = null, val target: Double? = null, val reward: Double? = null,
        val minAmountByTransaction: Double? = null, val scope: String? = null, val steps: List<Step> = emptyList(),
        val logo: String, val banner: String,
    )

    @Serializable
    class Step(val target: Double, val reward: Double)

    /** A product scope: the products of these categories of data/catalogue.json. */
    @Serializable
    class Scope(val id: Long, val key: String, val name: String, val description: String? = null, val categories: List<String>)

    /**
     * Each card's own code (by card number), the cards already sponsored by each card, and the rewards: a sponsor
     * earns rewardPerSponsored per sponsored card; a card entering another card's code earns welcomeReward.
     */
    @Serializable
    class Sponsorship(
        val maxSponsorship: Int, val rewardPerSponsored: Double, val welcomeReward: Double,
        val codes: Map<String, String>, val sponsored: Map<String, List<String>>,
    )

    @Serializable
    class Urls(val moreInformations: String, val help: String, val history: String, val share: String)
}

class ChallengeArea(private val backend: Backend) : Area {
    private val data: ChallengeData = Backend.json.decodeFromJsonElement(ChallengeData.serializer(), backend.data.file("challenges"))
    private val auth get() = backend.area<AuthArea>()
    private val loyalty get() = backend.area<LoyaltyArea>()
    private val account get() = backend.area<AccountArea>().account

    /** The selected offers of each card, by card number. */
    private val selected = HashMap<String, MutableSet<Long>>().apply { data.selected.forEach { (card, offers) -> put(card, offers.toMutableSet()) } }
    /** Who sponsored whom: sponsor card number -> sponsored card numbers. */
    private val sponsored = HashMap<String, MutableSet<String>>().apply { data.sponsorship.sponsored.forEach { (k, v) -> put(k, v.toMutableSet()) } }

    override val routes = listOf(
        route("GET", "bff/beltalix/v0/challenges/{loyaltyCardId}") { call ->
            auth.authorized(call) {
                val card = loyalty.ownCard(call.param("loyaltyCardId"))
                val campaign = campaign(call.query("campaign") ?: "CURRENT")
                challenges(card, campaign, call.query("showOnlySelected").toBoolean())
            }
        },
        route("POST", "bff/beltalix/v0/challenges/{untieNotsId}/campaigns/{campaignId}/offer/{offerId}/select") { call ->
            auth.authorized(call) { select(call, true) }
        },
        route("POST", "bff/beltalix/v0/challenges/{untieNotsId}/campaigns/{campaignId}/offer/{offerId}/unselect") { call ->
            auth.authorized(call) { select(call, false) }
        },
        route("GET", "bff/beltalix/v0/products/{productScopeId}") { call -> auth.authorized(call) { scope(call.param("productScopeId")) } },
        route("POST", "bff/beltalix/v0/sponsor/{untieNotsId}") { call -> auth.authorized(call) { sponsor(call) } },
    )

    /** A card's id at the challenge service. */
    private fun untieNotsId(card: LoyaltyArea.Card) = "UN-" + card.accountId
    private fun cardOf(untieNotsId: String): LoyaltyArea.Card =
        loyalty.ownCards().firstOrNull { untieNotsId(it) == untieNotsId } ?: throw NotFound("No challenge account $untieNotsId for this customer")

    private fun campaign(period: String) = data.campaigns.firstOrNull { it.period.equals(period, ignoreCase = true) }
        ?: throw NotFound("No $period campaign")
    private fun campaignById(id: String) = data.campaigns.firstOrNull { it.id.toString() == id } ?: throw NotFound("No campaign $id")

    private fun selectedOf(card: LoyaltyArea.Card): MutableSet<Long> = selected.getOrPut(card.number) { mutableSetOf() }

    /** The receipts paid with that card (the account's own card) within the campaign, with their instants. */
    private fun receipts(card: LoyaltyArea.Card, campaign: ChallengeData.Campaign): List<Pair<Instant, Account.Receipt>> {
        if (card.number != account.loyaltyCard.number) return emptyList()
        val start = Instant.parse(campaign.start)
        val end = Instant.parse(campaign.end)
        return account.receipts.map { LocalDateTime.parse(it.date).atZone(PARIS).toInstant() to it }
            .filter { (at, _) -> !at.isBefore(start) && !at.isAfter(end) }
    }

    private fun scopeProducts(key: String): Set<String> {
        val scope = data.scopes.first { it.key == key }
        return scope.categories.flatMap { backend.catalogue.inCategory(it) }.map { it.id }.toSet()
    }

    /** A challenge's progress (receipts or euros), the reward earned so far and its state. */
    private class Progress(val value: Double, val earned: Double, val max: Double, val target: Double, val state: ProgressState)

    private fun progress(card: LoyaltyArea.Card, campaign: ChallengeData.Campaign, challenge: ChallengeData.Challenge): Progress {
        val counted = challenge.offerId in selectedOf(card)
        val receipts = if (counted) receipts(card, campaign).map { it.second } else emptyList()
        return if (challenge.kind == "FREQUENCY") {
            val target = challenge.target ?: 1.0
            val value = receipts.count { it.total >= (challenge.minAmountByTransaction ?: 0.0) }.toDouble().coerceAtMost(target)
            val reward = challenge.reward ?: 0.0
            Progress(value, if (value >= target) reward else 0.0, reward, target, state(value, target))
        } else {
            val products = scopeProducts(challenge.scope!!)
            val value = round(receipts.flatMap { it.lines }.filter { it.product in products }.sumOf { it.quantity * it.unitPrice })
            val reached = challenge.steps.filter { value >= it.target }
            val last = challenge.steps.last()
            Progress(value, reached.lastOrNull()?.reward ?: 0.0, last.reward, last.target, state(value, last.target))
        }
    }

    private fun state(value: Double, target: Double) = when {
        value <= 0.0 -> ProgressState.NOT_STARTED
        value >= target -> ProgressState.FINISHED
        else -> ProgressState.IN_PROGRESS
    }

    private fun challenges(card: LoyaltyArea.Card, campaign: ChallengeData.Campaign, onlySelected: Boolean): Reply {
        val now = Instant.now()
        val start = Instant.parse(campaign.start)
        val end = Instant.parse(campaign.end)
        val started = !now.isBefore(start)
        val chosen = selectedOf(card)
        val list = campaign.challenges.filter { !onlySelected || it.offerId in chosen }.map { c ->
            val p = progress(card, campaign, c)
            val isSelected = c.offerId in chosen
            if (c.kind == "FREQUENCY") {
                AppBeltalixChallenge.Frequency(
                    offerId = c.offerId, isSelected = isSelected, subType = c.subType, progress = p.value, target = p.target,
                    reward = p.earned, maxReward = p.max, logoUrl = backend.image(c.logo), bannerUrl = backend.image(c.banner),
                    minAmountByTransaction = c.minAmountByTransaction, progressState = p.state, availability = started,
                )
            } else {
                val scope = data.scopes.first { it.key == c.scope }
                val next = c.steps.indexOfFirst { p.value < it.target }
                AppBeltalixChallenge.Step(
                    offerId = c.offerId, isSelected = isSelected, subType = c.subType, progress = p.value, target = p.target,
                    reward = p.earned, maxReward = p.max, logoUrl = backend.image(c.logo), bannerUrl = backend.image(c.banner),
                    steps = c.steps.map { AppStep(it.target, it.reward) }, productScopeId = scope.id,
                    productScopeName = scope.name, productScopeDescription = scope.description, progressState = p.state,
                    nextStep = if (next < 0) null else AppBeltalixNextStep(next + 1, round(c.steps[next].target - p.value)),
                    availability = started,
                )
            }
        }
        val all = campaign.challenges.filter { it.offerId in chosen }
        val finished = all.count { progress(card, campaign, it).state == ProgressState.FINISHED }
        val sponsorship = data.sponsorship
        val mine = sponsored[card.number].orEmpty()
        val welcome = if (sponsored.values.any { card.number in it }) sponsorship.welcomeReward else 0.0
        val balance = round(all.sumOf { progress(card, campaign, it).earned } + mine.size * sponsorship.rewardPerSponsored + welcome)
        val lastChange = receipts(card, campaign).maxOfOrNull { it.first } ?: minOf(start, now)
        val code = sponsorship.codes[card.number]
        val container = AppWaoohChallengesContainer(
            untieNotsId = untieNotsId(card),
            campaignId = campaign.id,
            beltalixChallengeCurrentBalance = balance,
            challengeAwaitingDuration = if (started) DateTimePeriod() else period(now, start),
            challengeRemainingDuration = period(maxOf(now, start), end),
            lastBeltalixBalanceChange = kotlinx.datetime.Instant.fromEpochSeconds(lastChange.epochSecond),
            selectedChallengesCount = chosen.count { id -> campaign.challenges.any { it.offerId == id } },
            finishedChallengesCount = finished,
            maxChallenges = campaign.maxChallenges,
            challenges = list,
            sponsoring = Sponsor(
                progress = mine.size.toDouble(),
                reward = mine.size * sponsorship.rewardPerSponsored,
                maxReward = sponsorship.maxSponsorship * sponsorship.rewardPerSponsored,
                pendingSponsorship = 0,
                maxSponsorship = sponsorship.maxSponsorship,
                nextReward = if (mine.size < sponsorship.maxSponsorship) sponsorship.rewardPerSponsored else null,
                nextTarget = if (mine.size < sponsorship.maxSponsorship) mine.size + 1.0 else null,
                sponsorshipUrl = code?.let { backend.baseUrl + data.urls.share + "/" + it },
                progressState = state(mine.size.toDouble(), sponsorship.maxSponsorship.toDouble()),
            ),
            canAddChallenge = chosen.count { id -> campaign.challenges.any { it.offerId == id } } < campaign.maxChallenges &&
                campaign.challenges.any { it.offerId !in chosen },
            moreInformationsUrl = backend.baseUrl + data.urls.moreInformations,
            helpUrl = backend.baseUrl + data.urls.help,
            historyUrl = backend.baseUrl + data.urls.history,
        )
        return Reply.text(moshi.adapter(AppWaoohChallengesContainer::class.java).toJson(container))
    }

    /**
     * Selects (at most the campaign's maxChallenges, else 409) or unselects an offer of the campaign; selecting one
     * already selected, or unselecting one not selected, is 409 too. Unknown account, campaign or offer: 404.
     */
    private fun select(call: Call, select: Boolean): Reply {
        val card = cardOf(call.param("untieNotsId"))
        val campaign = campaignById(call.param("campaignId"))
        val offer = campaign.challenges.firstOrNull { it.offerId.toString() == call.param("offerId") }
            ?: throw NotFound("No offer ${call.param("offerId")} in campaign ${campaign.id}")
        synchronized(this) {
            val chosen = selectedOf(card)
            val inCampaign = chosen.count { id -> campaign.challenges.any { it.offerId == id } }
            when {
                select && offer.offerId in chosen -> return Reply.error(409, "Offer ${offer.offerId} is already selected")
                select && inCampaign >= campaign.maxChallenges -> return Reply.error(409, "At most ${campaign.maxChallenges} challenges")
                !select && offer.offerId !in chosen -> return Reply.error(409, "Offer ${offer.offerId} is not selected")
                select -> chosen += offer.offerId
                else -> chosen -= offer.offerId
            }
        }
        val answer = AppBeltalixChallenges(offer.offerId, if (select) "SELECTED" else "UNSELECTED")
        return Reply.text(moshi.adapter(AppBeltalixChallenges::class.java).toJson(answer))
    }

    /** A product scope: its products' ids and EANs from the catalogue (the products themselves are not listed). */
    private fun scope(id: String): Reply {
        val scope = data.scopes.firstOrNull { it.id.toString() == id } ?: throw NotFound("No product scope $id")
        val products = scope.categories.flatMap { backend.catalogue.inCategory(it) }
        val answer = AppProductScopeContainer(emptyList(), products.map { EanNumber(it.ean, it.name) }, products.map { it.id })
        return Reply.text(moshi.adapter(AppProductScopeContainer::class.java).toJson(answer))
    }

    /**
     * A sponsorship code entered for a card: campaignId must be the current campaign; the code must be another
     * card's (unknown: 404; the card's own: 400); a card is sponsored once (409), and a sponsor has at most
     * maxSponsorship sponsored cards (409).
     */
    private fun sponsor(call: Call): Reply {
        val card = cardOf(call.param("untieNotsId"))
        val body = moshi.adapter(SponsorshipBodyCTO::class.java).fromJson(call.body) ?: throw BadRequest("No body")
        if (body.campaignId != campaign("CURRENT").id.toString()) throw BadRequest("Campaign ${body.campaignId} is not open")
        val code = body.sponsorCode.trim()
        val sponsor = data.sponsorship.codes.entries.firstOrNull { it.value.equals(code, ignoreCase = true) }?.key
            ?: throw NotFound("No sponsorship code $code")
        if (sponsor == card.number) throw BadRequest("A card can't use its own code")
        synchronized(this) {
            if (sponsored.values.any { card.number in it }) return Reply.error(409, "This card is already sponsored")
            val list = sponsored.getOrPut(sponsor) { mutableSetOf() }
            if (list.size >= data.sponsorship.maxSponsorship) return Reply.error(409, "This code can't be used any more")
            list += card.number
        }
        return Reply.noContent()
    }

    private fun period(from: Instant, to: Instant): DateTimePeriod {
        if (!to.isAfter(from)) return DateTimePeriod()
        val seconds = to.epochSecond - from.epochSecond
        return DateTimePeriod(days = (seconds / 86400).toInt(), hours = ((seconds % 86400) / 3600).toInt(), minutes = ((seconds % 3600) / 60).toInt())
    }

    private fun round(value: Double) = Math.round(value * 100) / 100.0

    companion object {
        private val PARIS: ZoneId = ZoneId.of("Europe/Paris")

        /**
         * The adapters of the challenges service's Retrofit (BffBeltalixModule.createBffBeltalixService: the beltalix
         * AppMoshi polymorphic adapters, DateTimePeriodAdapter, KotlinJsonAdapterFactory), with an ISO-8601 writer
         * for the instants in place of the app's InstantDateTimeAdapter, which reads them but can't write one (it
         * formats with a SimpleDateFormat, which takes no Instant).
         */
        private val moshi: Moshi = Moshi.Builder()
            .add(object {
                @ToJson fun toJson(value: kotlinx.datetime.Instant?): String? = value?.toString()
                @FromJson fun fromJson(value: String): kotlinx.datetime.Instant = kotlinx.datetime.Instant.parse(value)
            })
            .apply { AppMoshi.adapters.forEach { add(it) } }
            .add(DateTimePeriodAdapter())
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }
}
