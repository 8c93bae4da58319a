/*
 * Backend stand-in (test scope): the customer account of data/account.json (credentials, profile, loyalty card,
 * vouchers and coupons, bank cards, online orders, in-store receipts) and the account service that
 * accountapi/AccountApi.kt calls (`/bff/account/v0`: the account page, the bank cards and their deletion),
 * answered for the account of the request's bearer token (see AuthArea). Other areas read the account's data
 * here (`backend.area<AccountArea>().account`) and the signed-in account through AuthArea.authorized.
 */
package backend

import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tortevio.core.InstantDateTimeAdapter
import com.tortevio.core.json.Json
import com.tortevio.core.json.adapter.date.LocalDateTimeXAdapter
import com.tortevio.core.json.adapter.date.LocalDateXAdapter
import fr.tortevio.mobileapps.account.shared.v0.AppAccountBankCard
import fr.tortevio.mobileapps.account.shared.v0.AppAccountBankCardType
import fr.tortevio.mobileapps.account.shared.v0.AppAccountDeeplinkResult
import fr.tortevio.mobileapps.account.shared.v0.AppAccountUser
import fr.tortevio.mobileapps.account.shared.v0.AppBankCardWrapper
import fr.tortevio.mobileapps.account.shared.v0.AppMoshi
import fr.tortevio.mobileapps.account.shared.v0.WebEntryKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.ZoneOffset

/** The customer account of data/account.json; prices in euros, dates ISO-8601 (with Z when an instant). */
@Serializable
class Account(
    val id: String,
    /** The customer number that the app shows and prints as the checkout barcode. */
    val customerNumber: String,
    val credentials: Credentials,
    val profile: Profile,
    val loyaltyCard: LoyaltyCard,
    val vouchers: List<Voucher>,
    val coupons: List<Coupon>,
    val bankCards: List<BankCard>,
    val orders: List<Order>,
    val receipts: List<Receipt>,
) {
    @Serializable
    class Credentials(val email: String, val password: String)

    @Serializable
    class Profile(
        val gender: String? = null, val firstName: String, val lastName: String, val email: String,
        val phone: String? = null, val birthDate: String? = null, val addresses: List<Address>, val billingAddress: String? = null,
    ) {
        val name: String get() = "$firstName $lastName".trim()
        fun address(id: String): Address = addresses.firstOrNull { it.id == id } ?: throw NotFound("No address $id")
    }

    @Serializable
    class Address(
        val id: String, val label: String, val firstName: String, val lastName: String, val street: String,
        val zipCode: String, val city: String, val country: String, val default: Boolean = false,
    )

    /** Balance and amounts in euros; status "active" or "inactive"; type as the loyalty service names it. */
    @Serializable
    class LoyaltyCard(
        val accountId: String, val number: String, val type: String, val pin: String, val status: String,
        val locked: Boolean, val pinRequired: Boolean, val dematerialized: Boolean, val balance: Double,
        val currency: String, val lastBalanceChange: String, val balanceExpiries: List<BalanceExpiry>,
        val transactions: List<Transaction>,
    ) {
        val active: Boolean get() = status == "active"
    }

    @Serializable
    class BalanceExpiry(val amount: Double, val date: String)

    /** A loyalty balance change: earned (positive) in a store or spent (negative) online (no store). */
    @Serializable
    class Transaction(val date: String, val storeId: String? = null, val amount: Double)

    /** A loyalty voucher (local dates), its image under images/. */
    @Serializable
    class Voucher(val id: String, val number: String, val amount: Double, val startDate: String, val endDate: String, val image: String) {
        fun validAt(now: LocalDateTime): Boolean =
            !now.isBefore(LocalDateTime.parse(startDate)) && !now.isAfter(LocalDateTime.parse(endDate))
    }

    @Serializable
    class Coupon(
        val id: String, val ref: String, val title: String, val subtitle: String, val discount: Discount,
        val requiredUnits: Int, val products: List<String>, val endDate: String, val image: String,
    )

    /** kind "amount" (value in euros) or "percent". */
    @Serializable
    class Discount(val kind: String, val value: Double)

    /** A saved bank card; type as AppAccountBankCardType names it, expiry "yyyy-MM" (the card ends with that month). */
    @Serializable
    class BankCard(val id: String, val type: String, val holder: String, val name: String, val expiry: String)

    @Serializable
    class Order(val id: String, val date: String, val subOrders: List<SubOrder>, val total: Double)

    /**
     * One seller's part of an order. total = lines + shippingCost - discount - loyaltySpent; billingIds are the
     * invoices (none before shipping).
     */
    @Serializable
    class SubOrder(
        val id: String, val seller: String, val delivery: Delivery, val status: String, val statusHistory: List<StateChange>,
        val lines: List<Line>, val shippingCost: Double, val discount: Double, val loyaltyEarned: Double,
        val loyaltySpent: Double, val total: Double, val payment: List<String>, val billingIds: List<String>,
        val allowedActions: List<String>, val returnable: Boolean,
    )

    /** mode SHIPPING (to the profile address named by address) or PICK_UP (at pointOfService). */
    @Serializable
    class Delivery(
        val mode: String, val address: String? = null, val pointOfService: PointOfService? = null, val slot: Slot? = null,
        val carrier: String? = null, val tracking: Tracking? = null, val expectedDate: String? = null,
        val deliveredDate: String? = null,
    )

    @Serializable
    class PointOfService(val type: String, val storeId: String)

    @Serializable
    class Slot(val id: String, val start: String, val end: String)

    /** Parcel references and their tracking pages (paths under the base URL). */
    @Serializable
    class Tracking(val references: List<String>, val urls: List<String>)

    @Serializable
    class StateChange(val date: String, val state: String)

    /** A product of data/catalogue.json, its quantity and the unit price paid. */
    @Serializable
    class Line(val product: String, val quantity: Int, val unitPrice: Double)

    /** An in-store till receipt (local date), paid with the loyalty card. */
    @Serializable
    class Receipt(val barcode: String, val storeId: String, val date: String, val lines: List<Line>, val total: Double)
}

class AccountArea(private val backend: Backend) : Area {
    val account: Account = Backend.json.decodeFromJsonElement(Account.serializer(), backend.data.file("account"))

    /** The saved bank cards, less those deleted. */
    val bankCards: MutableList<Account.BankCard> = account.bankCards.toMutableList()

    private val auth get() = backend.area<AuthArea>()

    override val routes = listOf(
        route("GET", "bff/account/v0") { call -> auth.authorized(call) { account -> page(account, call.query("accountId")) } },
        route("GET", "bff/account/v0/bank-cards") { call -> auth.authorized(call) { bankCards() } },
        route("DELETE", "bff/account/v0/bank-cards/{cardId}") { call ->
            auth.authorized(call) {
                val id = call.param("cardId")
                if (!bankCards.removeIf { it.id == id }) throw NotFound("No bank card $id")
                Reply.noContent()
            }
        },
    )

    /**
     * The account page: names, whether the profile lacks something, the number of vouchers valid now and the
     * entries of its three sections. accountId, when given, is the loyalty account whose vouchers are counted:
     * it must be the customer's (else 404).
     */
    private fun page(account: Account, accountId: String?): Reply {
        val card = account.loyaltyCard
        if (accountId != null && accountId != card.accountId) throw NotFound("No loyalty account $accountId for this customer")
        val now = LocalDateTime.now(ZoneOffset.UTC)
        val profile = account.profile
        val user = AppAccountUser(
            userId = account.id,
            firstName = profile.firstName,
            lastName = profile.lastName,
            email = profile.email,
            missingInformation = profile.phone == null || profile.birthDate == null || profile.addresses.isEmpty(),
            entries = emptyList(),
            numberOfVouchers = if (card.active) account.vouchers.count { it.validAt(now) } else 0,
        )
        // Moshi's polymorphic adapter writes the "type" label and then the subtype's own "type" property: the
        // app's reader takes a repeated key as an error. So each entry goes through its subtype's adapter, which
        // writes "type" once, as the app's label reader expects.
        val body = parse(moshi.adapter(AppAccountUser::class.java).toJson(user)) as JsonObject
        val entries = JsonArray(entries(account).map { group ->
            JsonArray(group.map { entry -> parse(moshi.adapter(entry.javaClass).toJson(entry)) })
        })
        return Reply.json(JsonObject(body + ("entries" to entries)))
    }

    /** The sections: the customer's account, the services, help and information. */
    private fun entries(account: Account): List<List<AppAccountDeeplinkResult>> {
        fun web(key: WebEntryKey, path: String, external: Boolean = false, signedIn: Boolean = true) =
            AppAccountDeeplinkResult.Webview(backend.baseUrl + path, external, signedIn, key)
        val card = account.loyaltyCard
        val mine = listOfNotNull(
            AppAccountDeeplinkResult.Order.OnlineList(),
            AppAccountDeeplinkResult.Order.StoreList().takeIf { card.active },
            AppAccountDeeplinkResult.Voucher().takeIf { card.active },
            AppAccountDeeplinkResult.BankCard().takeIf { bankCards.isNotEmpty() },
            AppAccountDeeplinkResult.IdentifyAtLandmark(),
            web(WebEntryKey.MY_PROFIL, "account/profile"),
            web(WebEntryKey.MY_COORDINATES, "account/addresses"),
        )
        val services = listOf(
            web(WebEntryKey.MY_SUBSCRIPTIONS, "account/subscriptions"),
            AppAccountDeeplinkResult.Notification.Center(),
            AppAccountDeeplinkResult.Notification.Messages(),
            web(WebEntryKey.DATA_SHARE, "account/data-sharing"),
            web(WebEntryKey.COMMUNITIES, "communities", external = true, signedIn = false),
        )
        val help = listOf(
            web(WebEntryKey.FAQ, "help/faq", signedIn = false),
            web(WebEntryKey.CUSTOMER_SERVICE, "help/contact", signedIn = false),
            web(WebEntryKey.SOURDLINE, "help/sign-language", external = true, signedIn = false),
            AppAccountDeeplinkResult.RateApp(),
            AppAccountDeeplinkResult.AppStore(),
        )
        return listOf(mine, services, help)
    }

    private fun bankCards(): Reply {
        val now = java.time.Instant.now()
        val cards = bankCards.map { card ->
            // A card is valid to the end of its expiry month.
            val end = YearMonth.parse(card.expiry).plusMonths(1).atDay(1).atStartOfDay().toInstant(ZoneOffset.UTC).minusSeconds(1)
            AppAccountBankCard(
                id = card.id,
                type = AppAccountBankCardType.valueOf(card.type),
                holderName = card.holder,
                cardName = card.name,
                expirationDate = kotlinx.datetime.Instant.fromEpochSeconds(end.epochSecond),
                isExpired = end.isBefore(now),
            )
        }
        return Reply.text(cardsMoshi.adapter(AppBankCardWrapper::class.java).toJson(AppBankCardWrapper(cards)))
    }

    private fun parse(text: String): JsonElement = Backend.json.parseToJsonElement(text)

    companion object {
        /** The Moshi of the account service's Retrofit, as AccountModule.provideAccountService builds it. */
        private val moshi: Moshi = Json.dateMoshi.newBuilder()
            .also { builder -> AppMoshi.adapters.forEach { builder.add(it) } }
            .add(LocalDateXAdapter())
            .addLast(KotlinJsonAdapterFactory())
            .add(InstantDateTimeAdapter())
            .add(LocalDateTimeXAdapter())
            .build()

        /**
         * For the bank cards: the app's InstantDateTimeAdapter reads an ISO-8601 instant (Instant.parse) but can't
         * write one (it formats with a SimpleDateFormat, which takes no Instant), so the instants are written here
         * as ISO-8601; the card's other fields are plain.
         */
        private val cardsMoshi: Moshi = Moshi.Builder()
            .add(object {
                @ToJson fun toJson(value: kotlinx.datetime.Instant?): String? = value?.toString()
                @FromJson fun fromJson(value: String): kotlinx.datetime.Instant = kotlinx.datetime.Instant.parse(value)
            })
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }
}
