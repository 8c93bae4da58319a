/*
 * Backend stand-in (test scope): the loyalty services. The loyalty BFF that loyalty/api/LoyaltyPreferencesApi.kt
 * calls (`bff/loyalty/v1`: the customer's cards, and their preferences), the card service of
 * app/loyalty/api/LoyaltyCardApi.kt (`customers/v0/loyalty/cards`: create, link, unlink), the vouchers of
 * app/loyalty/api/VoucherApi.kt (`customers/v1/loyalty/account/...`: a card's vouchers and their images), the
 * wallet pass of app/loyalty/api/PasskitApi.kt (`wallet/v2/passkit`). Answered for the account of the request's
 * bearer token (AuthArea); the cards are the account's (data/account.json) and the cards of data/loyalty.json that
 * a customer may link, with the links, new cards and preferences kept in memory.
 */
package backend

import com.squareup.moshi.Moshi
import com.tortevio.android.loyalty.model.CreateLoyaltyCard
import com.tortevio.android.loyalty.model.LinkLoyaltyCard
import com.tortevio.android.loyalty.model.LoyaltyCard
import com.tortevio.android.loyalty.model.Owner
import com.tortevio.android.loyalty.model.Passkit
import com.tortevio.android.loyalty.model.voucher.Voucher
import com.tortevio.android.loyalty.model.voucher.VoucherDetail
import com.tortevio.core.LocalDateTimeAdapter
import com.tortevio.core.data.Amount
import com.tortevio.core.json.Json
import fr.tortevio.mobileapps.loyalty.shared.v0.AppLoyaltyV3
import fr.tortevio.mobileapps.loyalty.shared.v0.AppLoyaltyV3Balance
import fr.tortevio.mobileapps.loyalty.shared.v0.AppLoyaltyV3BalanceExpiry
import fr.tortevio.mobileapps.loyalty.shared.v0.AppLoyaltyV3CardType
import fr.tortevio.mobileapps.loyalty.shared.v0.AppLoyaltyV3Container
import fr.tortevio.mobileapps.loyalty.shared.v0.AppLoyaltyV3Owner
import fr.tortevio.mobileapps.loyalty.shared.v0.AppLoyaltyV3Preferences
import fr.tortevio.mobileapps.loyalty.shared.v0.AppLoyaltyV3PreferencesCTO
import fr.tortevio.mobileapps.loyalty.shared.v0.JsonInstance
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Base64

/** data/loyalty.json: the cards a customer may link, how new cards are numbered, the balance alert and the wallet. */
@Serializable
class LoyaltyData(val cards: List<Card>, val newCard: NewCard, val expiryAlertDays: Long, val wallet: Wallet) {
    /** A card of the card system; balance in euros, status "active" or "inactive". */
    @Serializable
    class Card(
        val accountId: String, val number: String, val type: String, val pin: String, val status: String,
        val locked: Boolean, val pinRequired: Boolean, val dematerialized: Boolean, val owner: Holder,
        val balance: Double, val lastBalanceChange: String, val balanceExpiries: List<Account.BalanceExpiry>,
    )

    @Serializable
    class Holder(val gender: String? = null, val firstName: String, val lastName: String)

    /**
     * New cards get numberPrefix (a card type code of TypeCardLoyalty and digits) + a 6-digit sequence + the EAN-13
     * check digit (the app links and draws card numbers as type code + 10 digits); their account accountPrefix + the
     * same sequence.
     */
    @Serializable
    class NewCard(val type: String, val numberPrefix: String, val accountPrefix: String, val currency: String)

    @Serializable
    class Wallet(val issuer: String, val classId: String)
}

class LoyaltyArea(private val backend: Backend) : Area {
    private val data: LoyaltyData = Backend.json.decodeFromJsonElement(LoyaltyData.serializer(), backend.data.file("loyalty"))
    private val account get() = backend.area<AccountArea>().account
    private val auth get() = backend.area<AuthArea>()

    /** A card as the service keeps it; balance in cents. */
    class Card(
        val accountId: String, val number: String, val type: AppLoyaltyV3CardType, val pin: String, var activated: Boolean,
        val locked: Boolean, val pinRequired: Boolean, var dematerialized: Boolean, val owner: LoyaltyData.Holder,
        val balanceCents: Long, val currency: String, val lastBalanceChange: Instant,
        val expiries: List<Pair<Long, Instant>>,
    )

    /** Every card of the card system, by number. */
    private val cards = LinkedHashMap<String, Card>()
    /** The numbers of the cards linked to the customer, in link order. */
    val linked = ArrayList<String>()
    private var sequence = 0

    init {
        val own = account.loyaltyCard
        val profile = account.profile
        add(Card(own.accountId, own.number, AppLoyaltyV3CardType.valueOf(own.type), own.pin, own.active, own.locked,
            own.pinRequired, own.dematerialized, LoyaltyData.Holder(profile.gender, profile.firstName, profile.lastName),
            cents(own.balance), own.currency, Instant.parse(own.lastBalanceChange),
            own.balanceExpiries.map { cents(it.amount) to Instant.parse(it.date) }))
        linked += own.number
        data.cards.forEach { c ->
            add(Card(c.accountId, c.number, AppLoyaltyV3CardType.valueOf(c.type), c.pin, c.status == "active", c.locked,
                c.pinRequired, c.dematerialized, c.owner, cents(c.balance), account.loyaltyCard.currency,
                Instant.parse(c.lastBalanceChange), c.balanceExpiries.map { cents(it.amount) to Instant.parse(it.date) }))
        }
    }

    override val routes = listOf(
        route("GET", "bff/loyalty/v1") { call -> auth.authorized(call) { container() } },
        route("GET", "bff/loyalty/v1/preferences") { call ->
            auth.authorized(call) { preferences(ownCardOfAccount(call.query("accountId") ?: throw BadRequest("accountId is required"))) }
        },
        route("PATCH", "bff/loyalty/v1/preferences") { call ->
            auth.authorized(call) {
                val body = decode(AppLoyaltyV3Preferences.serializer(), call.body)
                val card = ownCardOfAccount(body.accountId)
                synchronized(this) { card.dematerialized = body.isDematerialized }
                preferences(card)
            }
        },
        route("POST", "customers/v0/loyalty/cards") { call -> auth.authorized(call) { create(it, call) } },
        route("POST", "customers/v0/loyalty/cards/link") { call -> auth.authorized(call) { link(call) } },
        route("POST", "customers/v0/loyalty/cards/unlink/{cardId}") { call ->
            auth.authorized(call) {
                val card = ownCardOfAccount(call.param("cardId"))
                synchronized(this) { linked.remove(card.number) }
                Reply.noContent()
            }
        },
        route("GET", "customers/v1/loyalty/account/{loyaltyId}/vouchers") { call ->
            auth.authorized(call) { vouchers(ownCardOfAccount(call.param("loyaltyId"))) }
        },
        route("GET", "customers/v1/loyalty/account/vouchers/image/{voucherImageId}") { call ->
            auth.authorized(call) {
                val voucher = account.vouchers.firstOrNull { it.id == call.param("voucherImageId") }
                    ?.takeIf { ownCards().any { it.accountId == account.loyaltyCard.accountId } }
                    ?: throw NotFound("No voucher image ${call.param("voucherImageId")}")
                Reply(200, Images.placeholder(voucher.image), "image/png")
            }
        },
        route("GET", "wallet/v2/passkit/{cardId}") { call -> auth.authorized(call) { passkit(ownCard(call.param("cardId"))) } },
    )

    /** The customer's cards, in link order. */
    fun ownCards(): List<Card> = synchronized(this) { linked.mapNotNull { cards[it] } }

    /** The customer's card of that number (404 when it isn't linked to the customer). */
    fun ownCard(number: String): Card = ownCards().firstOrNull { it.number == number } ?: throw NotFound("No loyalty card $number for this customer")

    /** The customer's card of that loyalty account (404 when it isn't the customer's). */
    fun ownCardOfAccount(accountId: String): Card =
        ownCards().firstOrNull { it.accountId == accountId } ?: throw NotFound("No loyalty account $accountId for this customer")

    private fun container(): Reply {
        val now = Instant.now()
        val alertEnd = now.plus(data.expiryAlertDays, ChronoUnit.DAYS)
        val list = ownCards().map { card ->
            val expiries = card.expiries.filter { it.second.isAfter(now) }.sortedBy { it.second }
                .map { (amount, date) -> AppLoyaltyV3BalanceExpiry(AppLoyaltyV3Balance(amount, card.currency), kotlinx.datetime.Instant.fromEpochSeconds(date.epochSecond)) }
            AppLoyaltyV3(
                type = card.type,
                accountId = card.accountId,
                cardNumber = card.number,
                activated = card.activated,
                pinRequired = card.pinRequired,
                locked = card.locked,
                balance = AppLoyaltyV3Balance(card.balanceCents, card.currency),
                lastBalanceChangeDateTime = kotlinx.datetime.Instant.fromEpochSeconds(card.lastBalanceChange.epochSecond),
                balanceExpiry = expiries,
                balanceExpiryAlert = expiries.firstOrNull { it.expiryDate.epochSeconds <= alertEnd.epochSecond },
                owner = AppLoyaltyV3Owner(card.owner.gender, card.owner.firstName, card.owner.lastName),
            )
        }
        return encode(AppLoyaltyV3Container.serializer(), AppLoyaltyV3Container(list))
    }

    private fun preferences(card: Card) =
        encode(AppLoyaltyV3PreferencesCTO.serializer(), AppLoyaltyV3PreferencesCTO(card.accountId, card.number, card.dematerialized))

    /**
     * A new card for the signed-in customer: the body's email and rcwId must be the account's (else 400); the PIN
     * has 4 digits (else 400). The card starts active, with no balance, its holder the body's names.
     */
    private fun create(account: Account, call: Call): Reply {
        val body = moshi.adapter(CreateLoyaltyCard::class.java).fromJson(call.body) ?: throw BadRequest("No card")
        if (!body.email.equals(account.profile.email, ignoreCase = true) || body.rcwId != account.id) {
            throw BadRequest("The card holder is not the signed-in customer")
        }
        if (!Regex("\\d{4}").matches(body.pinCode)) throw BadRequest("The PIN has 4 digits")
        if (body.lastName.isBlank()) throw BadRequest("lastName is required")
        val card = synchronized(this) {
            var number: String
            do {
                sequence++
                number = ean13(data.newCard.numberPrefix + sequence.toString().padStart(6, '0'))
            } while (cards.containsKey(number))
            Card(data.newCard.accountPrefix + sequence.toString().padStart(6, '0'), number,
                AppLoyaltyV3CardType.valueOf(data.newCard.type), body.pinCode, true, false, true, false,
                LoyaltyData.Holder(account.profile.gender, body.firstName, body.lastName), 0, data.newCard.currency,
                Instant.now().truncatedTo(ChronoUnit.SECONDS), emptyList()).also { add(it); linked += it.number }
        }
        val answer = LoyaltyCard(
            id = card.accountId,
            cardNumber = card.number,
            balance = Amount(card.balanceCents.toInt(), card.currency),
            owner = Owner(card.owner.gender, card.owner.firstName, card.owner.lastName),
            lastBalanceChangeDatetime = LocalDateTime.ofInstant(card.lastBalanceChange, PARIS),
            balanceExpiryAlert = null,
            locked = card.locked,
        )
        return Reply(201, moshi.adapter(LoyaltyCard::class.java).toJson(answer).toByteArray())
    }

    /**
     * Links a card of the card system to the customer: cardNumber must be a card that the data holds and cardName
     * its holder's last name (any case); else 409 Conflict. A card already linked to the customer: 304.
     */
    private fun link(call: Call): Reply {
        val body = moshi.adapter(LinkLoyaltyCard::class.java).fromJson(call.body) ?: throw BadRequest("No card")
        val number = body.cardNumber.filter { !it.isWhitespace() }
        synchronized(this) {
            val card = cards[number]
            if (card == null || !card.owner.lastName.equals(body.cardName.trim(), ignoreCase = true)) {
                return Reply.error(409, "No card $number for the holder ${body.cardName}")
            }
            if (number in linked) return Reply(304, ByteArray(0))
            linked += number
        }
        return Reply.noContent()
    }

    /**
     * The vouchers of a loyalty account not ended now (only the account's own card has any), each with its image
     * id (the voucher's id) and local validity dates.
     */
    private fun vouchers(card: Card): Reply {
        val now = LocalDateTime.now(PARIS)
        val list = if (card.accountId == account.loyaltyCard.accountId) {
            account.vouchers.filter { !now.isAfter(LocalDateTime.parse(it.endDate)) }.map {
                VoucherDetail(it.id, it.number, it.id, LocalDateTime.parse(it.startDate), LocalDateTime.parse(it.endDate))
            }
        } else emptyList()
        val answer = Voucher(Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(), list)
        return Reply.text(moshi.adapter(Voucher::class.java).toJson(answer))
    }

    /** The wallet pass of a card: an unsigned JWT of the pass, the page that saves it, and where to go after. */
    private fun passkit(card: Card): Reply {
        val b64 = Base64.getUrlEncoder().withoutPadding()
        val claims = buildJsonObject {
            put("iss", data.wallet.issuer); put("typ", "savetowallet"); put("iat", Instant.now().epochSecond)
            putJsonObject("payload") {
                put("classId", data.wallet.classId); put("id", card.accountId); put("accountId", card.number)
                put("accountName", "${card.owner.firstName} ${card.owner.lastName}"); put("barcode", card.number)
                put("balanceCents", card.balanceCents); put("currency", card.currency)
            }
        }
        val jwt = b64.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." +
            b64.encodeToString(Backend.json.encodeToString(JsonObject.serializer(), claims).toByteArray()) + "."
        val answer = Passkit(redirectUrl = "${backend.baseUrl}wallet/v2/passkit/${card.number}/saved",
            saveUrl = "${backend.baseUrl}wallet/save/$jwt", jwt = jwt)
        return Reply.text(moshi.adapter(Passkit::class.java).toJson(answer))
    }

    private fun add(card: Card) { cards[card.number] = card }

    private fun <T> encode(serializer: KSerializer<T>, value: T) = Reply.text(JsonInstance.default.encodeToString(serializer, value))
    private fun <T> decode(serializer: KSerializer<T>, text: String): T =
        runCatching { JsonInstance.default.decodeFromString(serializer, text) }.getOrElse { throw BadRequest("Bad body: ${it.message}") }

    companion object {
        private val PARIS: ZoneId = ZoneId.of("Europe/Paris")
        private fun cents(euros: Double): Long = Math.round(euros * 100)

        /** The 12 digits and their EAN-13 check digit. */
        private fun ean13(digits: String): String =
            digits + (10 - digits.mapIndexed { i, c -> (c - '0') * (if (i % 2 == 0) 1 else 3) }.sum() % 10) % 10

        /** The Moshi of the card, voucher and wallet services' Retrofit (LoyaltyRepositoryModule). */
        private val moshi: Moshi = Json.dateMoshi.newBuilder().add(LocalDateTimeAdapter()).build()
    }
}
