/*
 * Backend stand-in (test scope): the home page service (app/crm/api/NavigationApi.kt: the home page and the category
 * navigations) and the interstitial service (app/interstitial/InterstitialApi.kt). Answers are the app's own DTOs
 * (fr.tortevio.mobileapps.hp.shared.v3, PopupComponentDTO) computed from data/home.json, the catalogue and the
 * journey, encoded with the Moshi of the app's converters (Json.dateMoshi; AppMoshiV3's polymorphic labels are
 * the type / typename field that each subclass carries).
 */
package backend

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import com.tortevio.bff.interstitial.models.PopupComponentDTO
import fr.tortevio.mobileapps.hp.shared.common.AlertType
import fr.tortevio.mobileapps.hp.shared.common.ExceptionalHour
import fr.tortevio.mobileapps.hp.shared.common.OpeningState
import fr.tortevio.mobileapps.hp.shared.common.store.BookedSlot
import fr.tortevio.mobileapps.hp.shared.common.store.Close
import fr.tortevio.mobileapps.hp.shared.common.store.Drive
import fr.tortevio.mobileapps.hp.shared.common.store.LAD
import fr.tortevio.mobileapps.hp.shared.common.store.Location
import fr.tortevio.mobileapps.hp.shared.common.store.Open
import fr.tortevio.mobileapps.hp.shared.common.store.OpeningHours
import fr.tortevio.mobileapps.hp.shared.common.store.RegularHour
import fr.tortevio.mobileapps.hp.shared.common.store.StoreSealed
import fr.tortevio.mobileapps.hp.shared.v3.AppHpAreaMetadataV3
import fr.tortevio.mobileapps.hp.shared.v3.AppHpCategoryV3
import fr.tortevio.mobileapps.hp.shared.v3.AppHpCmsComponentV3
import fr.tortevio.mobileapps.hp.shared.v3.AppHpShortBannerComponentV3
import fr.tortevio.mobileapps.hp.shared.v3.AppHpSubCategoryV3
import fr.tortevio.mobileapps.hp.shared.v3.AppHpTextId
import fr.tortevio.mobileapps.hp.shared.v3.AppHpTextV3
import fr.tortevio.mobileapps.hp.shared.v3.AppHpV3
import fr.tortevio.mobileapps.hp.shared.v3.LegalTermV3
import fr.tortevio.mobileapps.hp.shared.v3.deeplink.AppHpDeeplink
import kotlinx.serialization.Serializable
import java.lang.reflect.Type
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Locale
import com.tortevio.core.json.Json as AppJson

/** What a component opens: one of a category, a product, a shop-in-shop (a seller), a keyword, a page, a screen. */
@Serializable
private class Target(
    val category: String? = null, val product: String? = null, val shopInShop: String? = null,
    val keyword: String? = null, val page: String? = null, val screen: String? = null,
)

@Serializable
private class BannerData(
    val id: String, val kind: String, val target: Target, val category: String? = null, val topText: String? = null,
    val title: String? = null, val subtitle: String? = null, val image: String? = null, val color: String? = null,
    val introduction: String? = null, val legalNotice: String? = null,
)

@Serializable
private class ShortBannerData(
    val id: String, val text: String, val level: String, val icon: String? = null, val code: String? = null,
    val linkLabel: String? = null, val target: Target? = null, val dismissible: Boolean,
)

@Serializable
private class LegalData(val id: String, val title: String, val page: String)

@Serializable
private class PopupData(
    val id: String, val name: String, val title: String, val subtitle: String? = null, val image: String? = null,
    val button: String? = null, val target: Target, val until: String, val connectedOnly: Boolean = false,
    val withoutLoyaltyCardOnly: Boolean = false, val blocking: Boolean = false,
)

@Serializable
private class HomeFile(
    val shortBanner: ShortBannerData? = null, val banners: List<BannerData>, val shortcuts: List<String>,
    val legal: List<LegalData>, val navigationBanners: List<BannerData>, val interstitials: List<PopupData>,
)

class HomeArea(private val backend: Backend) : Area {
    private val home = Backend.json.decodeFromJsonElement(HomeFile.serializer(), backend.data.file("home"))
    private val catalogue get() = backend.catalogue

    override val routes = listOf(
        route("GET", "bff/hp/v3") { call -> json(AppHpV3::class.java, homePage(call)) },
        route("GET", "bff/hp/v3/navigations") { call -> json(AppHpSubCategoryV3::class.java, navigations(call)) },
        route("GET", "bff/interstitial/v0") { call -> json(PopupComponentDTO::class.java, interstitial(call)) },
    )

    /** The page: short banner, banners, category shortcuts, legal terms, and the store of the journey's context. */
    private fun homePage(call: Call): AppHpV3 {
        val journeyId = call.query("journeyId").orEmpty()
        val journey = journeyId.takeIf { it.isNotEmpty() }?.let { backend.area<JourneyArea>().journey(it) }
        return AppHpV3(
            journeyId = journeyId,
            legalTerms = home.legal.map { LegalTermV3(it.id, it.title, deeplink(Target(page = it.page))) },
            headerBanner = null,
            shortBanner = home.shortBanner?.let { b ->
                AppHpShortBannerComponentV3(
                    id = b.id, name = b.id, text = b.text, labelLink = b.linkLabel, deepLink = b.target?.let(::deeplink),
                    iconApp = b.icon, discountCode = b.code, textColor = null, backgroundColor = null,
                    type = AlertType.valueOf(b.level), isDismissible = b.dismissible,
                )
            },
            banners = home.banners.mapNotNull(::banner),
            recipeEntry = null,
            categories = home.shortcuts.map { item(catalogue.category(it)) },
            store = journey?.let { store(it, backend.area<SlotArea>().booked(call.query("slotId").orEmpty())) },
            hasCurrentOrder = false,
        )
    }

    /** The children of navParentId in the category tree, each with a "see all" and its own children. */
    private fun navigations(call: Call): AppHpSubCategoryV3 {
        val parent = catalogue.category(call.query("navParentId") ?: throw BadRequest("No navParentId"))
        return AppHpSubCategoryV3(
            id = parent.id,
            title = parent.name,
            backgroundColorSecondary = null,
            categories = catalogue.children(parent.id).map { child ->
                item(child, listOf(AppHpCategoryV3.SeeAll(id = child.id)) + catalogue.children(child.id).map { item(it) })
            },
            navigationBannerComponents = home.navigationBanners.filter { it.category == parent.id }.map { b ->
                AppHpCmsComponentV3.ApplicationNavigationBannerComponent(
                    id = b.id, deeplink = deeplink(b.target), imageUrl = image(b), title = b.title ?: name(b.target),
                    mainText = b.subtitle ?: describe(b.target), bottomText = null, sponsored = false, endDate = null,
                    backgroundColor = b.color ?: "#FFFFFF", textColor = null,
                )
            },
        )
    }

    /**
     * The first popup still running that the caller has not dismissed and may see (signed in, without a loyalty
     * card); none left is NotFound, which the app logs and skips.
     */
    private fun interstitial(call: Call): PopupComponentDTO {
        val ignored = call.queries("interstitialIgnored").flatMap { it.split(',') }.toSet()
        val connected = call.query("isUserConnected").toBoolean()
        val hasCard = call.query("userHasLoyaltyCard").toBoolean()
        val now = LocalDateTime.now()
        val popup = home.interstitials.firstOrNull { p ->
            p.id !in ignored && LocalDateTime.parse(p.until).isAfter(now) &&
                (!p.connectedOnly || connected) && (!p.withoutLoyaltyCardOnly || !hasCard)
        } ?: throw NotFound("No interstitial")
        val picture = popup.image?.let { backend.image(it) } ?: image(popup.target)
        return PopupComponentDTO(
            id = popup.id, name = popup.name, typename = "PopupComponent", title = popup.title, subtitle = popup.subtitle,
            isMajorPopup = false, isBlocking = popup.blocking, mobileUrl = picture, lottieUrl = null,
            buttonTitle = popup.button, deeplink = link(popup.target), tabletUrl = picture, flap = null, target = null,
            endDate = LocalDateTime.parse(popup.until), introduction = null, main = null, explanation = null,
            delayBefore = null, lengthInMs = null, keepNotificationOnScreen = null,
        )
    }

    /** A banner of the page; one pointing at a product out of stock is left out. */
    private fun banner(b: BannerData): AppHpCmsComponentV3? {
        b.target.product?.let { if (!catalogue.product(it).available) return null }
        return when (b.kind) {
            "deal" -> AppHpCmsComponentV3.ApplicationBannerComponent(
                id = b.id, deeplink = deeplink(b.target), imageUrl = image(b), introduction = b.introduction,
                main = b.title ?: name(b.target), explanationBig = b.subtitle ?: describe(b.target), legalNotice = b.legalNotice,
            )
            else -> AppHpCmsComponentV3.MerchComponent(
                id = b.id, position = home.banners.indexOf(b) + 1, areaQuery = null,
                metadata = AppHpAreaMetadataV3(trackingId = b.id, placement = "HOME"), bgColor = b.color,
                texts = listOfNotNull(
                    b.topText?.let { AppHpTextV3(AppHpTextId.TOP_TEXT, it) },
                    AppHpTextV3(AppHpTextId.TITLE, b.title ?: name(b.target)),
                    (b.subtitle ?: describe(b.target))?.let { AppHpTextV3(AppHpTextId.SUBTITLE, it) },
                ),
                imageUrl = image(b), redirect = deeplink(b.target),
            )
        }
    }

    /** A category shortcut: opens the category's product list; its children (or those given) below it. */
    private fun item(category: Category, children: List<AppHpCategoryV3> = catalogue.children(category.id).map { item(it, emptyList()) }) =
        AppHpCategoryV3.Item(
            id = category.id, name = category.name, alcoholWarning = false, context = null, isNew = false,
            imageUrl = backend.image(category.image), deeplink = deeplink(Target(category = category.id)),
            children = children, catalogType = null,
        )

    /** The store of the journey's grocery context: its drive, or the store that delivers the address. */
    private fun store(journey: com.tortevio.android.journey.model.Journey, booked: BookedSlot): StoreSealed? {
        val context = journey.currentGroceryContext ?: return null
        val store = backend.area<JourneyArea>().storeOf(journey) ?: return null
        val location = Location(longitude = store.longitude, latitude = store.latitude)
        return if (context.pointOfService != null) Drive(
            name = store.name, location = location, phoneNumber = store.phone, bookedSlot = booked,
            address = "${store.address}, ${store.postcode} ${store.town}", driveType = context.pointOfService?.type,
            isRestricted = context.pointOfService?.access?.restricted == true, nextAvailableSlot = null,
            openingHours = openingHours(store),
        ) else LAD(
            name = store.name, location = location, phoneNumber = store.phone, bookedSlot = booked,
            nextAvailableSlot = null, storeReference = store.id,
        )
    }

    private fun openingHours(store: StoreEntry): OpeningHours {
        val today = LocalDate.now()
        val hours = store.hours[today.dayOfWeek.name]
        val now = java.time.LocalTime.now().toString().take(5)
        val closedToday = store.exceptions.any { it.date == today.toString() && !it.open }
        return OpeningHours(
            currentState = OpeningState(
                isOpen = !closedToday && hours != null && now >= hours[0] && now < hours[1],
                startHour = hours?.let { kotlinx.datetime.LocalTime.parse(it[0]) },
                endHour = hours?.let { kotlinx.datetime.LocalTime.parse(it[1]) },
            ),
            regular = DayOfWeek.entries.map { day ->
                store.hours[day.name]?.let { Open(day, it[0], it[1]) } ?: Close(day)
            },
            special = store.exceptions.filter { !LocalDate.parse(it.date).isBefore(today) }.map {
                if (it.open) ExceptionalHour.Open(it.date, it.from.orEmpty(), it.to) else ExceptionalHour.Close(it.date)
            },
        )
    }

    private fun deeplink(t: Target): AppHpDeeplink = when {
        t.category != null -> AppHpDeeplink.PLP.ByCategory(catalogue.category(t.category).id, emptyList(), sort = null)
        t.product != null -> AppHpDeeplink.PDP(catalogue.product(t.product).id)
        t.shopInShop != null -> AppHpDeeplink.ShopInShop(catalogue.seller(t.shopInShop).id)
        t.keyword != null -> AppHpDeeplink.PLP.ByKeyword(t.keyword, emptyList(), sort = null)
        t.page != null -> AppHpDeeplink.Webview(page(t.page), isExternal = false)
        t.screen == "loyalty-add" -> AppHpDeeplink.LoyaltyCard.Add()
        else -> AppHpDeeplink.Homepage()
    }

    /** The same target as a link of the deep-link service (the interstitial's deeplink is a link). */
    private fun link(t: Target): String = when {
        t.category != null -> "myshop://products/${t.category}"
        t.product != null -> "myshop://product/${t.product}"
        t.shopInShop != null -> "myshop://shop-in-shop/${t.shopInShop}"
        t.keyword != null -> "myshop://products-search/${t.keyword}"
        t.page != null -> "myshop://webview?url=${java.net.URLEncoder.encode(page(t.page), "UTF-8")}"
        t.screen == "loyalty-add" -> "myshop://loyalty/add"
        else -> "myshop://home"
    }

    private fun page(name: String) = "${backend.baseUrl}pages/$name"

    private fun name(t: Target): String = when {
        t.category != null -> catalogue.category(t.category).name
        t.product != null -> catalogue.product(t.product).name
        t.shopInShop != null -> catalogue.seller(t.shopInShop).name
        else -> t.keyword ?: ""
    }

    /** A product's price, or the number of products (in stock) that a category or a shop holds, from which price. */
    private fun describe(t: Target): String? {
        val products = when {
            t.product != null -> return price(catalogue.product(t.product).price)
            t.category != null -> catalogue.inCategory(t.category)
            t.shopInShop != null -> catalogue.products.filter { p -> p.offers.any { it.seller == t.shopInShop } }
            t.keyword != null -> catalogue.search(t.keyword)
            else -> return null
        }.filter { it.available }
        if (products.isEmpty()) return null
        return "${products.size} produit${if (products.size > 1) "s" else ""} dès ${price(products.minOf { it.price })}"
    }

    private fun image(b: BannerData): String? = b.image?.let { backend.image(it) } ?: image(b.target)

    private fun image(t: Target): String? = when {
        t.category != null -> backend.image(catalogue.category(t.category).image)
        t.product != null -> catalogue.product(t.product).images.firstOrNull()?.let { backend.image(it) }
        t.shopInShop != null -> catalogue.products.firstOrNull { p -> p.offers.any { it.seller == t.shopInShop } }
            ?.images?.firstOrNull()?.let { backend.image(it) }
        else -> null
    }

    private fun price(value: Double) = String.format(Locale.FRANCE, "%.2f €", value)

    private fun <T> json(type: Class<T>, value: T) = Reply.text(moshi.adapter(type).toJson(value))

    companion object {
        /** The bases that AppMoshiV3 reads by a label: each subclass carries that label as its own type/typename. */
        private val labelled = setOf(
            AppHpCmsComponentV3::class.java, AppHpCategoryV3::class.java, AppHpDeeplink::class.java,
            StoreSealed::class.java, BookedSlot::class.java, RegularHour::class.java, ExceptionalHour::class.java,
        )

        /** Writes a value of a labelled base as its own class (the label comes from its own field, once). */
        private object AsOwnClass : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                if (Types.getRawType(type) !in labelled) return null
                return object : JsonAdapter<Any>() {
                    override fun fromJson(reader: JsonReader): Any = throw UnsupportedOperationException()
                    override fun toJson(writer: JsonWriter, value: Any?) {
                        if (value == null) writer.nullValue()
                        else @Suppress("UNCHECKED_CAST") (moshi.adapter(value.javaClass) as JsonAdapter<Any>).toJson(writer, value)
                    }
                }.nullSafe()
            }
        }

        /**
         * OpeningState by hand: the app's LocalTimeXAdapter reads its kotlinx LocalTime hours (as "HH:mm:ss") but
         * cannot write them.
         */
        private object OpeningStateAdapter {
            @ToJson fun toJson(writer: JsonWriter, value: OpeningState) {
                writer.beginObject()
                writer.name("isOpen").value(value.isOpen)
                value.startHour?.let { writer.name("startHour").value("$it:00".take(8)) }
                value.endHour?.let { writer.name("endHour").value("$it:00".take(8)) }
                writer.endObject()
            }
            @FromJson fun fromJson(reader: JsonReader): OpeningState = throw UnsupportedOperationException()
        }

        /** A booked slot by hand: the app's InstantDateTimeAdapter reads its kotlinx Instants as ISO text but cannot write them. */
        private object BookedSlotAdapter {
            @ToJson fun toJson(writer: JsonWriter, value: BookedSlot.Valid) {
                writer.beginObject()
                writer.name("id").value(value.id)
                writer.name("startHour").value(value.startHour.toString())
                writer.name("endHour").value(value.endHour.toString())
                writer.name("isSliding").value(value.isSliding)
                writer.name("type").value(value.type)
                writer.endObject()
            }
            @FromJson fun fromJson(reader: JsonReader): BookedSlot.Valid = throw UnsupportedOperationException()
        }

        private val moshi: Moshi = AppJson.dateMoshi.newBuilder().add(AsOwnClass).add(OpeningStateAdapter).add(BookedSlotAdapter).build()
    }
}
