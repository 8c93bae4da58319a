/*
 * Backend stand-in (test scope): the product page service (app/product/api/ProductApi.kt, bff/pdp/v1/...).
 * Every answer is built from the catalogue as the app's own DTOs (fr.tortevio.mobileapps.product.shared.v0) and
 * encoded with the Moshi configuration of the app's converter for that API (ProductModule.createProductService).
 *
 * A product with variants is answered as an ARTICLE whose default variant is the product asked for (or the
 * variantId given), with one SIZE variation listing the variant ids; other products as a PRODUCT. Offers come
 * from the catalogue's offers: the store's own seller as a GROCERY offer, a marketplace seller as an ONLINE offer
 * with its name; availability and the cart limit follow the offer's stock. An offer's id is
 * "<productId>-<sellerId>" (see offerId). The carousel is the other products of the same category.
 * An offer out of stock is still sold (isAvailable) but has no stock: the product is then substitutable when
 * another product of its category is in stock. The recommendation service (app/zenrolix/api/ZenrolixApi.kt,
 * bff/zenrolix/v0) answers those in-stock products of the category as the substitutes and suggestions of a
 * product, encoded with the Moshi of ApiModule.createZenrolixApi.
 * A product that a coupon of data/account.json names carries that coupon on its offers (its number, the digits of
 * its id, and its subtitle as the label); the coupon service (voucher/VoucherApi.kt, bff/voucher/v0/coupons/{id})
 * answers a coupon by that number with its products, encoded with the Moshi of ServiceFactory.createService.
 * The coupon event stream of a cart (app/coupon/CouponRepositoryImpl.kt, okhttp-sse, bff/voucher/v0/sse/{cartId})
 * sends a ping, then each coupon of the cart's account (the account whose current cart it is, see CartArea) that
 * names a product the cart holds, once per cart: server-sent events whose data is a CouponContainer, encoded with
 * the Moshi that the repository reads it with.
 */
package backend

import com.squareup.moshi.Moshi
import fr.tortevio.mobileapps.voucher.shared.v0.AppCoupon
import fr.tortevio.mobileapps.voucher.shared.v0.AppCouponEvent
import fr.tortevio.mobileapps.voucher.shared.v0.CouponContainer
import fr.tortevio.mobileapps.voucher.shared.v0.VoucherAction
import fr.tortevio.mobileapps.voucher.shared.v0.VoucherDiscountValueType
import fr.tortevio.mobileapps.voucher.shared.v0.VoucherIcon
import fr.tortevio.mobileapps.voucher.shared.v0.VoucherProduct
import fr.tortevio.mobileapps.voucher.shared.v0.VoucherProductOffer
import fr.tortevio.mobileapps.voucher.shared.v0.VoucherProductPackagingUnitPrice
import fr.tortevio.mobileapps.voucher.shared.v0.VoucherProductPrice
import fr.tortevio.mobileapps.voucher.shared.v0.VoucherSellingStructure
import fr.tortevio.mobileapps.voucher.shared.v0.VoucherTracking
import fr.tortevio.mobileapps.voucher.shared.v0.AppMoshi as VoucherMoshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import fr.tortevio.mobileapps.zenrolix.shared.v0.AppContainer
import fr.tortevio.mobileapps.zenrolix.shared.v0.AppOriginContainer
import fr.tortevio.mobileapps.zenrolix.shared.v0.AppTracking
import fr.tortevio.mobileapps.zenrolix.shared.v0.HasContainer
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.AppCartAction
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.AppIcon
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.AppProductOffer
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.AppProductPackagingUnitPrice
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.AppProductPrice
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.AppSellingStructure
import fr.tortevio.mobileapps.zenrolix.shared.v0.AppMoshi as ZenrolixMoshi
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.AppProduct as ZenrolixProduct
import com.tortevio.core.InstantDateTimeAdapter
import com.tortevio.core.json.Json
import com.tortevio.product_repository.model.AppProductsResult
import com.tortevio.product_repository.model.AppVariantsContainer
import fr.tortevio.mobileapps.product.shared.v0.AppPdpArticle
import fr.tortevio.mobileapps.product.shared.v0.AppPdpAreaDiscountsContainer
import fr.tortevio.mobileapps.product.shared.v0.AppPdpProductCoupon
import fr.tortevio.mobileapps.product.shared.v0.AppPdpCartAction
import fr.tortevio.mobileapps.product.shared.v0.AppPdpDeliveryChannel
import fr.tortevio.mobileapps.product.shared.v0.AppPdpDescription
import fr.tortevio.mobileapps.product.shared.v0.AppPdpIcon
import fr.tortevio.mobileapps.product.shared.v0.AppPdpOffer
import fr.tortevio.mobileapps.product.shared.v0.AppPdpOfferDeliveryChannel
import fr.tortevio.mobileapps.product.shared.v0.AppPdpOfferType
import fr.tortevio.mobileapps.product.shared.v0.AppPdpPackagingUnitPrice
import fr.tortevio.mobileapps.product.shared.v0.AppPdpPrice
import fr.tortevio.mobileapps.product.shared.v0.AppPdpProduct
import fr.tortevio.mobileapps.product.shared.v0.AppPdpSellerType
import fr.tortevio.mobileapps.product.shared.v0.AppPdpSellingStructure
import fr.tortevio.mobileapps.product.shared.v0.AppPdpVariation
import fr.tortevio.mobileapps.product.shared.v0.AppVariantInfo
import fr.tortevio.mobileapps.product.shared.v0.BasePdp
import fr.tortevio.mobileapps.product.shared.v0.BasePdpCarouselContainer
import fr.tortevio.mobileapps.product.shared.v0.ProductItemType
import fr.tortevio.mobileapps.product.shared.v0.moshi.AppMoshi
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppCarouselProductCartAction
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarousel
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselIcon
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselOffer
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselPackagingUnitPrice
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselPrice
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselProduct
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselSellingStructure
import fr.tortevio.mobileapps.product.shared.v0.productCarousel.AppPdpCarouselTracking

class PdpArea(private val backend: Backend) : Area {
    private val catalogue get() = backend.catalogue

    override val routes = listOf(
        // One product page: the product of that id (its variant variantId when given).
        route("GET", "bff/pdp/v1/pdp") { call ->
            val product = catalogue.product(call.query("id") ?: throw BadRequest("id is required"))
            val variant = call.query("variantId")?.takeIf { v -> product.variants.any { it.id == v } }
            encode(AppProductsResult(listOf(item(product, variant?.let(catalogue::product) ?: product))))
        },
        // Several products by ids and/or references (a reference is a product id or its EAN); unknown ones are left out.
        route("GET", "bff/pdp/v1") { call ->
            val ids = call.queries("ids").flatMap { it.split(',') }
            val references = call.queries("references").flatMap { it.split(',') }
            val found = catalogue.products.filter { p -> p.id in ids || p.id in references || p.ean in references }
            encode(AppProductsResult(found.map { item(it, it) }))
        },
        // The variants of an article with their prices and availability, the current one selected.
        route("GET", "bff/pdp/v1/variants") { call ->
            val product = catalogue.product(call.query("articleId") ?: throw BadRequest("articleId is required"))
            val selected = call.query("variantSelectedId") ?: product.id
            encode(AppVariantsContainer(product.variants.map { v ->
                val p = catalogue.product(v.id)
                AppVariantInfo(v.id, v.label, link(p), v.price, null, p.available, v.id == selected)
            }))
        },
        // Whether a product has substitutes or suggestions, and those products (with the product they stand for).
        route("GET", "bff/zenrolix/v0/recommendations/availability/{productId}") { call ->
            zenrolix(HasContainer(neighbours(catalogue.product(call.param("productId"))).isNotEmpty()))
        },
        route("GET", "bff/zenrolix/v0/recommendations/{productId}") { call -> zenrolix(container(catalogue.product(call.param("productId")))) },
        route("GET", "bff/zenrolix/v0/{productId}") { call -> zenrolix(container(catalogue.product(call.param("productId")))) },
        // The carousels under a product: the other products of its category.
        route("GET", "bff/pdp/v1/carousels") { call ->
            val product = catalogue.product(call.query("id") ?: throw BadRequest("id is required"))
            val others = catalogue.products.filter { it.category == product.category && it.id != product.id && it.id !in product.variants.map { v -> v.id } }
            val carousels = if (others.isEmpty()) emptyList() else listOf(AppPdpCarousel.AppRecommendation(products = others.map(::carouselProduct)))
            encode(BasePdpCarouselContainer(carousels))
        },
        // A coupon and the products it names.
        route("GET", "bff/voucher/v0/coupons/{id}") { call ->
            val coupon = coupons().firstOrNull { number(it).toString() == call.param("id") } ?: throw NotFound("No coupon ${call.param("id")}")
            Reply.json(Backend.json.parseToJsonElement(voucherMoshi.adapter(AppCoupon::class.java).toJson(appCoupon(coupon))))
        },
        // A cart's coupon events.
        route("GET", "bff/voucher/v0/sse/{cartId}") { call -> events(call.param("cartId")) },
    )

    private fun coupons() = backend.area<AccountArea>().account.coupons

    /** The coupons already sent on each cart's stream. */
    private val sent = HashMap<String, MutableSet<String>>()

    /**
     * A cart's event stream. MockWebServer writes an answer's body only once it is given, so the answer waits (on
     * this connection's thread) until the cart holds a product that a coupon of its account names and that coupon
     * was not sent to this cart yet, or STREAM_MILLIS pass, or the stand-in stops: then a ping and those coupons,
     * and the stream ends (the app opens it again when it closes).
     */
    private fun events(cartId: String): Reply {
        val carts = backend.area<CartArea>()
        val until = System.currentTimeMillis() + STREAM_MILLIS
        var due: List<Account.Coupon>
        while (true) {
            val signedIn = carts.accountOf(cartId) == backend.area<AccountArea>().account.id
            val products = carts.productIds(cartId)
            due = synchronized(sent) {
                val done = sent.getOrPut(cartId) { HashSet() }
                coupons().filter { signedIn && it.id !in done && it.products.any(products::contains) }.onEach { done += it.id }
            }
            if (due.isNotEmpty() || System.currentTimeMillis() > until || backend.stopped) break
            Thread.sleep(200)
        }
        val events = listOf(AppCouponEvent.Ping()) + due.map { AppCouponEvent.AppData(appCoupon(it)) }
        return Reply.text(events.joinToString("") { event ->
            val data = Backend.json.parseToJsonElement(voucherMoshi.adapter(CouponContainer::class.java).toJson(CouponContainer(event)))
            "event: ${event.type}\ndata: $data\n\n"
        }, contentType = "text/event-stream")
    }

    /** A coupon as the coupon service gives it, with its products. */
    private fun appCoupon(coupon: Account.Coupon): AppCoupon {
        val percent = coupon.discount.kind == "percent"
        return AppCoupon(
            id = number(coupon).toString(), ref = coupon.ref, title = coupon.title, subtitle = coupon.subtitle,
            // The kind as VoucherDiscountValueType orders it; an amount in cents.
            discountType = (if (percent) VoucherDiscountValueType.PERCENTAGE else VoucherDiscountValueType.RAW_AMOUNT).ordinal,
            discountValue = if (percent) coupon.discount.value.toInt() else Math.round(coupon.discount.value * 100).toInt(),
            requiredUnits = coupon.requiredUnits,
            webBannerUrl = backend.image(coupon.image), mobileBannerUrl = backend.image(coupon.image),
            items = coupon.products.map { voucherProduct(catalogue.product(it)) },
        )
    }

    /** A coupon's number: the digits of its id. */
    private fun number(c: Account.Coupon): Int = c.id.filter(Char::isDigit).toInt()

    /** The page item of a product: an article around the shown variant when it has variants, else the product. */
    private fun item(product: Product, shown: Product): BasePdp =
        if (product.variants.isEmpty()) pdpProduct(shown, ProductItemType.PRODUCT)
        else AppPdpArticle(
            id = product.id, type = ProductItemType.ARTICLE, link = link(product), ean = null,
            description = description(product),
            defaultVariant = pdpProduct(shown, ProductItemType.VARIANT),
            variations = listOf(AppPdpVariation.Size(title = shown.packaging, count = product.variants.size, ids = product.variants.map { it.id })),
            emerchandizingReferences = null, featureGroupNonTechnical = null,
        )

    private fun pdpProduct(p: Product, type: ProductItemType) = AppPdpProduct(
        id = p.id, type = type, link = link(p), ean = p.ean, references = listOf(p.id),
        description = description(p),
        imageUrls = p.images.map(backend::image),
        sellingStructure = shelves(p).map { AppPdpSellingStructure(it.id, it.name) },
        isSubstitutable = p.offers.none { it.stock > 0 } && neighbours(p).isNotEmpty(),
        icons = p.labels.map { AppPdpIcon(it, backend.image(labelImage(it)), it) },
        allergens = emptyList(),
        packagings = listOf(p.packaging),
        emerchandizingReferences = emptyList(),
        offers = p.offers.map { offer(p, it) },
    )

    private fun description(p: Product) = AppPdpDescription(
        brand = p.brand, name = p.name, prettyName = "${p.name} - ${p.brand}",
        description = p.description, shortDescription = p.packaging, commercialDescription = null,
    )

    private fun offer(p: Product, o: Offer): AppPdpOffer {
        val seller = catalogue.seller(o.seller)
        return AppPdpOffer(
            id = offerId(p.id, seller.id), type = AppPdpOfferType.DEFAULT,
            isAvailable = true, hasStockAvailable = o.stock > 0,
            sellerId = seller.id,
            sellerType = if (seller.marketplace) AppPdpSellerType.ONLINE else AppPdpSellerType.GROCERY,
            marketPlaceName = seller.name.takeIf { seller.marketplace },
            storeReferenceId = seller.id.takeIf { seller.marketplace },
            deliveryChannel = if (seller.marketplace) AppPdpOfferDeliveryChannel.SHIPPING else AppPdpOfferDeliveryChannel.PICK_UP,
            priceModel = AppPdpPrice(price = o.price, currency = CURRENCY),
            packagingUnitPrice = AppPdpPackagingUnitPrice(unitPrice(p, o), p.unit, CURRENCY),
            maxQuantityInCart = o.stock,
            cartAction = if (o.stock > 0) AppPdpCartAction.ADD_TO_CART else AppPdpCartAction.DISABLE,
            isOnDemandManufacturing = false,
            areaDiscountsContainer = coupons().firstOrNull { p.id in it.products }?.let {
                AppPdpAreaDiscountsContainer(null, AppPdpProductCoupon(number(it), it.subtitle), null)
            },
        )
    }

    /** A product as the coupon service lists it: its best offer in stock; several offers open the offer selector. */
    private fun voucherProduct(p: Product): VoucherProduct {
        val best = p.offers.filter { it.stock > 0 }.minByOrNull { it.price } ?: p.offers.first()
        val seller = catalogue.seller(best.seller)
        return VoucherProduct(
            id = p.id, isArticle = p.variants.isNotEmpty(), references = listOf(p.id), name = p.name,
            description = p.description, brand = p.brand, origin = null, headerFlap = null,
            imageUrl = p.images.firstOrNull()?.let(backend::image),
            icons = p.labels.map { VoucherIcon(it, it, backend.image(labelImage(it))) },
            rating = null, packagings = listOf(p.packaging), variantPackaging = p.variants.map { it.label },
            isSubstitutable = false, promises = emptyList(),
            bestOffer = VoucherProductOffer(
                id = offerId(p.id, seller.id), type = AppPdpOfferType.DEFAULT.name, isAvailable = true,
                sellerId = seller.id, deliveryChannel = null, hasStockAvailable = best.stock > 0,
                packagingUnitPrice = VoucherProductPackagingUnitPrice(unitPrice(p, best), p.unit, CURRENCY),
                marketPlaceName = seller.name.takeIf { seller.marketplace },
                price = VoucherProductPrice(price = best.price, currency = CURRENCY),
                maxQuantityInCart = best.stock, isOnDemandManufacturing = false,
            ),
            sellingStructures = shelves(p).map { VoucherSellingStructure(it.id, it.name) },
            actionType = when {
                best.stock <= 0 -> VoucherAction.DISABLE
                p.offers.size > 1 -> VoucherAction.OPEN_OFFER_SELECTOR
                else -> VoucherAction.ADD_TO_CART
            },
            tracking = VoucherTracking.Default(p.offers.map { offerId(p.id, it.seller) }),
        )
    }

    private fun carouselProduct(p: Product): AppPdpCarouselProduct {
        val best = p.offers.filter { it.stock > 0 }.minByOrNull { it.price } ?: p.offers.first()
        val seller = catalogue.seller(best.seller)
        return AppPdpCarouselProduct(
            id = p.id, isArticle = p.variants.isNotEmpty(), references = listOf(p.id), name = p.name,
            description = p.description, brand = p.brand, origin = null, headerFlap = null,
            imageUrl = p.images.firstOrNull()?.let(backend::image),
            icons = p.labels.map { AppPdpCarouselIcon(it, it, backend.image(labelImage(it))) },
            rating = null, packagings = listOf(p.packaging), variantPackaging = p.variants.map { it.label },
            isSubstitutable = false, promises = emptyList(),
            bestOffer = AppPdpCarouselOffer(
                id = offerId(p.id, seller.id), type = AppPdpOfferType.DEFAULT.name, isAvailable = best.stock > 0,
                sellerId = seller.id, deliveryChannel = null, hasStockAvailable = best.stock > 0,
                packagingUnitPrice = AppPdpCarouselPackagingUnitPrice(unitPrice(p, best), p.unit, CURRENCY),
                marketPlaceName = seller.name.takeIf { seller.marketplace },
                price = AppPdpCarouselPrice(price = best.price, currency = CURRENCY),
                maxQuantityInCart = best.stock, isOnDemandManufacturing = false,
            ),
            sellingStructures = shelves(p).map { AppPdpCarouselSellingStructure(it.id, it.name) },
            cartActionType = if (best.stock > 0) AppCarouselProductCartAction.ADD_TO_CART else AppCarouselProductCartAction.DISABLE,
            tracking = AppPdpCarouselTracking.Default(listOf(offerId(p.id, seller.id))),
        )
    }

    /** The in-stock products of a product's category, other than the product and its variants. */
    private fun neighbours(p: Product): List<Product> = catalogue.products.filter { o ->
        o.category == p.category && o.id != p.id && p.variants.none { it.id == o.id } && o.offers.any { it.stock > 0 }
    }

    private fun container(p: Product) = AppContainer(
        origin = AppOriginContainer(p.id, p.name, p.brand, p.images.firstOrNull()?.let(backend::image), null),
        data = neighbours(p).map(::zenrolixProduct),
    )

    private fun zenrolixProduct(p: Product): ZenrolixProduct {
        val best = p.offers.filter { it.stock > 0 }.minBy { it.price }
        val seller = catalogue.seller(best.seller)
        return ZenrolixProduct(
            id = p.id, isArticle = p.variants.isNotEmpty(), references = listOf(p.id), name = p.name,
            description = p.description, brand = p.brand, origin = null, headerFlap = null,
            imageUrl = p.images.firstOrNull()?.let(backend::image),
            icons = p.labels.map { AppIcon(it, it, backend.image(labelImage(it))) },
            rating = null, packagings = listOf(p.packaging), variantPackaging = p.variants.map { it.label },
            isSubstitutable = false, promises = emptyList(),
            bestOffer = AppProductOffer(
                id = offerId(p.id, seller.id), type = AppPdpOfferType.DEFAULT.name, isAvailable = true,
                sellerId = seller.id, deliveryChannel = null, hasStockAvailable = true,
                packagingUnitPrice = AppProductPackagingUnitPrice(unitPrice(p, best), p.unit, CURRENCY),
                marketPlaceName = seller.name.takeIf { seller.marketplace },
                price = AppProductPrice(price = best.price, currency = CURRENCY),
                maxQuantityInCart = best.stock, isOnDemandManufacturing = false,
            ),
            sellingStructures = shelves(p).map { AppSellingStructure(it.id, it.name) },
            featureGroupTechnical = null, actionType = AppCartAction.ADD_TO_CART,
            tracking = AppTracking.Default(listOf(offerId(p.id, seller.id))),
        )
    }

    private fun zenrolix(value: Any): Reply =
        Reply.json(Backend.json.parseToJsonElement(zenrolixMoshi.adapter(value.javaClass).toJson(value)))

    /** The product's category path, from the top of the tree down to its own category. */
    private fun shelves(p: Product): List<Category> =
        generateSequence(catalogue.category(p.category)) { c -> c.parent?.let(catalogue::category) }.toList().reversed()

    /** The unit price of an offer: the product's unit price scaled to the offer's price. */
    private fun unitPrice(p: Product, o: Offer): Double =
        if (o.price == p.price) p.unitPrice else Math.round(p.unitPrice * o.price / p.price * 100) / 100.0

    /** The product's page on the web site (the web form of deeplinks.json). */
    private fun link(p: Product) = "${backend.baseUrl}p/${p.id}"

    private fun labelImage(label: String) = "labels/${Catalogue.fold(label).replace(Regex("[^a-z0-9]+"), "-")}.png"

    /**
     * The app's DTO as JSON, through the Moshi of the app's converter. Moshi's labelled subtypes write their "type"
     * label before the object's own "type" property (same value); reading the text back as a tree keeps one.
     */
    private fun encode(value: Any): Reply =
        Reply.json(Backend.json.parseToJsonElement(moshi.adapter(value.javaClass).toJson(value)))

    companion object {
        const val CURRENCY = "EUR"

        /** How long a cart's event stream waits for a coupon before it ends with a ping alone. */
        private const val STREAM_MILLIS = 30_000L

        /** The id of the offer of a product by a seller. */
        fun offerId(productId: String, sellerId: String) = "$productId-$sellerId"

        /** As ProductModule.createProductService builds it. */
        private val moshi: Moshi by lazy {
            Json.dateMoshi.newBuilder().apply { AppMoshi.adapters.forEach { add(it) } }
                .add(AppPdpDeliveryChannel::class.java,
                    EnumJsonAdapter.create(AppPdpDeliveryChannel::class.java).withUnknownFallback(AppPdpDeliveryChannel.SUPER_MARKET))
                .add(InstantDateTimeAdapter())
                .build()
        }

        /** As ServiceFactory.createService builds the coupon service's Moshi. */
        private val voucherMoshi: Moshi by lazy {
            Json.dateMoshi.newBuilder().apply { VoucherMoshi.adapters.forEach { add(it) } }.build()
        }

        /** As ApiModule builds the recommendation service's Moshi (the adapters that these answers use). */
        private val zenrolixMoshi: Moshi by lazy {
            Json.dateMoshi.newBuilder().apply { ZenrolixMoshi.adapters.forEach { add(it) }; AppMoshi.adapters.forEach { add(it) } }
                .add(InstantDateTimeAdapter())
                .addLast(KotlinJsonAdapterFactory())
                .build()
        }
    }
}
