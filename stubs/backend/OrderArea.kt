/*
 * Backend stand-in (test scope): the customer's orders. The online orders of app/order/api/BffOrderService.kt
 * (`bff/order/v0`: the history by period and its pages, a sub-order's detail, its invoice, cancelling it) and the
 * in-store receipts of app/api/ReceiptsApi.kt (`customers/v0/loyalty/{loyaltyId}/receipts` and a receipt's image),
 * computed from the orders and receipts of data/account.json and the products of the catalogue, for the account
 * of the request's bearer token (AuthArea). Cancelled sub-orders are kept in memory.
 */
package backend

import com.tortevio.android.order.model.instore.Receipt
import com.tortevio.android.order.model.instore.Receipts
import com.tortevio.core.json.Json
import fr.tortevio.mobileapps.order.shared.v0.AppOrderAction
import fr.tortevio.mobileapps.order.shared.v0.AppOrderAddress
import fr.tortevio.mobileapps.order.shared.v0.AppOrderAmount
import fr.tortevio.mobileapps.order.shared.v0.AppOrderBilling
import fr.tortevio.mobileapps.order.shared.v0.AppOrderDelivery
import fr.tortevio.mobileapps.order.shared.v0.AppOrderDeliveryCode
import fr.tortevio.mobileapps.order.shared.v0.AppOrderDetail
import fr.tortevio.mobileapps.order.shared.v0.AppOrderHistory
import fr.tortevio.mobileapps.order.shared.v0.AppOrderPagination
import fr.tortevio.mobileapps.order.shared.v0.AppOrderPointOfService
import fr.tortevio.mobileapps.order.shared.v0.AppOrderProduct
import fr.tortevio.mobileapps.order.shared.v0.AppOrderSlot
import fr.tortevio.mobileapps.order.shared.v0.AppOrderState
import fr.tortevio.mobileapps.order.shared.v0.AppOrderStateHistory
import fr.tortevio.mobileapps.order.shared.v0.AppOrderSubOrder
import fr.tortevio.mobileapps.order.shared.v0.AppOrderTracking
import fr.tortevio.mobileapps.order.shared.v0.AppUrl
import fr.tortevio.mobileapps.order.shared.v0.JsonInstance
import fr.tortevio.mobileapps.order.shared.v0.OrderHistoryContainer
import fr.tortevio.mobileapps.order.shared.v0.PointOfServiceType
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import javax.imageio.ImageIO
import kotlinx.datetime.Instant as KInstant

class OrderArea(private val backend: Backend) : Area {
    private val auth get() = backend.area<AuthArea>()
    private val catalogue get() = backend.catalogue
    private val stores get() = backend.area<JourneyArea>()

    /** Sub-orders cancelled here (id -> when). */
    private val cancelled = HashMap<String, Instant>()

    override val routes = listOf(
        route("GET", "bff/order/v0/orders") { call -> auth.authorized(call) { history(it, call) } },
        route("GET", "bff/order/v0/order/{orderId}/subOrder/{subOrderId}") { call ->
            auth.authorized(call) { account ->
                val (order, sub) = subOrder(account, call.param("orderId"), call.param("subOrderId"))
                Reply.text(JsonInstance.default.encodeToString(AppOrderDetail.serializer(), detail(account, order, sub)))
            }
        },
        route("GET", "bff/order/v0/suborder/{suborderId}/invoice/{billingId}") { call ->
            auth.authorized(call) { account -> invoice(account, call.param("suborderId"), call.param("billingId")) }
        },
        route("DELETE", "bff/order/v0/order/{orderId}/subOrder/{subOrderId}") { call ->
            auth.authorized(call) { account ->
                val (_, sub) = subOrder(account, call.param("orderId"), call.param("subOrderId"))
                synchronized(this) {
                    if (AppOrderAction.CANCEL_ORDER !in actions(sub)) {
                        return@authorized Reply.error(409, "The sub-order ${sub.id} can no longer be cancelled (${status(sub)})")
                    }
                    cancelled[sub.id] = Instant.now()
                }
                Reply.noContent()
            }
        },
        route("GET", "customers/v0/loyalty/{loyaltyId}/receipts") { call -> auth.authorized(call) { receipts(it, call) } },
        route("GET", "customers/v0/loyalty/{loyaltyId}/receipt/image/{barcode}") { call ->
            auth.authorized(call) { account ->
                ownCard(account, call.param("loyaltyId"))
                val receipt = account.receipts.firstOrNull { it.barcode == call.param("barcode") }
                    ?: throw NotFound("No receipt ${call.param("barcode")}")
                Reply(200, ticketImage(receipt), "image/png")
            }
        },
    )

    /**
     * The orders of a period, newest first: the last numberOfMonths months, or the calendar year `year`, or all;
     * PAGE_SIZE a page (`page` from 0), each page linking the next one by its URL.
     */
    private fun history(account: Account, call: Call): Reply {
        val months = call.query("numberOfMonths")?.let { it.toLongOrNull() ?: throw BadRequest("numberOfMonths must be a number") }
        val year = call.query("year")?.let { it.toIntOrNull() ?: throw BadRequest("year must be a number") }
        val page = call.query("page")?.toIntOrNull() ?: 0
        val now = LocalDateTime.now(ZoneOffset.UTC)
        val orders = account.orders.filter { order ->
            val date = LocalDateTime.ofInstant(Instant.parse(order.date), ZoneOffset.UTC)
            (months == null || !date.isBefore(now.minusMonths(months))) && (year == null || date.year == year)
        }.sortedByDescending { Instant.parse(it.date) }
        val pages = orders.chunked(PAGE_SIZE)
        fun url(index: Int) = call.url.newBuilder().setQueryParameter("page", index.toString()).build().toString()
        val container = OrderHistoryContainer(
            AppOrderPagination(page, (pages.size - 1).coerceAtLeast(0), AppUrl(url(page), url(page + 1).takeIf { page + 1 < pages.size })),
            pages.getOrElse(page) { emptyList() }.map { order ->
                AppOrderHistory(order.id, order.subOrders.map { subOrderOf(account, order, it) }, kInstant(order.date))
            },
        )
        return Reply.text(JsonInstance.default.encodeToString(OrderHistoryContainer.serializer(), container))
    }

    private fun subOrder(account: Account, orderId: String, subOrderId: String): Pair<Account.Order, Account.SubOrder> {
        val order = account.orders.firstOrNull { it.id == orderId } ?: throw NotFound("No order $orderId")
        return order to (order.subOrders.firstOrNull { it.id == subOrderId } ?: throw NotFound("No sub-order $subOrderId in $orderId"))
    }

    private fun status(sub: Account.SubOrder): AppOrderState =
        if (sub.id in cancelled) AppOrderState.CANCELED else AppOrderState.valueOf(sub.status)

    private fun actions(sub: Account.SubOrder): List<AppOrderAction> =
        if (sub.id in cancelled) emptyList() else sub.allowedActions.map { AppOrderAction.valueOf(it) }

    private fun history(sub: Account.SubOrder): List<AppOrderStateHistory> =
        sub.statusHistory.map { AppOrderStateHistory(kInstant(it.date), AppOrderState.valueOf(it.state)) } +
            (cancelled[sub.id]?.let { at ->
                listOf(AppOrderStateHistory(KInstant.fromEpochMilliseconds(at.toEpochMilli()), AppOrderState.CANCELING),
                    AppOrderStateHistory(KInstant.fromEpochMilliseconds(at.toEpochMilli()), AppOrderState.CANCELED))
            } ?: emptyList())

    private fun subOrderOf(account: Account, order: Account.Order, sub: Account.SubOrder): AppOrderSubOrder {
        val delivery = sub.delivery
        val store = delivery.pointOfService?.let { stores.store(it.storeId) }
        return AppOrderSubOrder(
            subOrderReference = sub.id,
            deliveryCode = AppOrderDeliveryCode.valueOf(delivery.mode),
            pointOfServiceType = delivery.pointOfService?.let { PointOfServiceType.valueOf(it.type) },
            deliveryStore = store?.name,
            deliveryStoreReference = store?.id,
            deliverySellerId = sub.seller,
            shippingAddress = shippingAddress(account, sub),
            withdrawalDate = (delivery.deliveredDate ?: delivery.slot?.start ?: delivery.expectedDate)?.let { kInstant(it) },
            date = kInstant(order.date),
            status = status(sub),
            amount = euros(sub.total),
            nbProducts = sub.lines.sumOf { it.quantity },
            productsImage = sub.lines.mapNotNull { line -> catalogue.product(line.product).images.firstOrNull()?.let { backend.image(it) } },
            bills = sub.billingIds.map { AppOrderBilling(it) },
            allowedActions = actions(sub),
            editUrl = "${backend.baseUrl}account/orders/${order.id}/${sub.id}/edit",
            returnStatus = null,
        )
    }

    /** A sub-order's detail; its orderId is the sub-order's id, which the invoice route takes. */
    private fun detail(account: Account, order: Account.Order, sub: Account.SubOrder): AppOrderDetail {
        val delivery = sub.delivery
        val store = delivery.pointOfService?.let { stores.store(it.storeId) }
        val storeAddress = store?.let { AppOrderAddress(it.address, it.town, null, null, it.postcode) }
        val lines = sub.lines.sumOf { it.unitPrice * it.quantity }
        return AppOrderDetail(
            orderId = sub.id,
            date = kInstant(order.date),
            numberOfItem = sub.lines.sumOf { it.quantity },
            deliverySubModeCustomerLabel = delivery.carrier ?: store?.let { "Retrait ${it.name}" },
            products = sub.lines.map { line ->
                val product = catalogue.product(line.product)
                AppOrderProduct(
                    id = product.id, reference = product.ean, categoryName = catalogue.category(product.category).name,
                    brand = product.brand, description = product.name, price = euros(line.unitPrice), quantity = line.quantity,
                    packagings = listOf(product.packaging), rating = null,
                    imageUrl = product.images.firstOrNull()?.let { backend.image(it) }, isReturnable = sub.returnable,
                    returnStatus = null, returnLabelUrl = null, returnedOrderUrl = null,
                )
            },
            delivery = AppOrderDelivery(
                code = AppOrderDeliveryCode.valueOf(delivery.mode),
                dropOffPointName = store?.name,
                date = (delivery.deliveredDate ?: delivery.expectedDate ?: delivery.slot?.start)?.let { kInstant(it) },
                pointOfService = store?.let { AppOrderPointOfService(it.id, sub.seller, it.name, delivery.pointOfService!!.type, storeAddress) },
                slot = delivery.slot?.let { AppOrderSlot(it.end, it.id, it.start) },
                tracking = delivery.tracking?.let { t -> AppOrderTracking(t.urls.map { backend.baseUrl + it }, t.references) },
                storeName = store?.name,
            ),
            shippingAddress = shippingAddress(account, sub) ?: storeAddress ?: AppOrderAddress(),
            billingAddress = address(account.profile.address(account.profile.billingAddress ?: account.profile.addresses.first().id)),
            orderState = status(sub),
            orderStateHistory = history(sub),
            orderAmount = euros(lines),
            loyaltyEarnedAmount = euros(sub.loyaltyEarned),
            loyaltySpentAmount = euros(sub.loyaltySpent),
            discountAmount = euros(sub.discount),
            totalAmount = euros(sub.total),
            shippingCost = euros(sub.shippingCost),
            paymentModeLabel = sub.payment,
            bills = sub.billingIds.map { AppOrderBilling(it) },
            allowedActions = actions(sub),
            editUrl = "${backend.baseUrl}account/orders/${order.id}/${sub.id}/edit",
            orderReturnable = sub.returnable && sub.id !in cancelled,
            orderReturnUrl = if (sub.returnable) "${backend.baseUrl}account/orders/${order.id}/${sub.id}/return" else null,
            orderReturnStatus = null,
            orderReturnLabelUrl = null,
        )
    }

    private fun shippingAddress(account: Account, sub: Account.SubOrder): AppOrderAddress? =
        sub.delivery.address?.let { address(account.profile.address(it)) }

    private fun address(a: Account.Address) = AppOrderAddress(a.street, a.city, a.firstName, a.lastName, a.zipCode)

    /** The invoice of a sub-order as a one-page PDF: its lines, shipping, discounts and total. */
    private fun invoice(account: Account, subOrderId: String, billingId: String): Reply {
        val (order, sub) = account.orders.firstNotNullOfOrNull { o -> o.subOrders.firstOrNull { it.id == subOrderId }?.let { o to it } }
            ?: throw NotFound("No sub-order $subOrderId")
        if (billingId !in sub.billingIds) throw NotFound("No invoice $billingId for $subOrderId")
        val text = buildList {
            add("Facture $billingId"); add("Commande ${order.id} / ${sub.id} du ${order.date.substring(0, 10)}")
            add("${account.profile.name}, client ${account.customerNumber}")
            sub.lines.forEach { line ->
                add("${line.quantity} x ${catalogue.product(line.product).name} a ${money(line.unitPrice)} = ${money(line.unitPrice * line.quantity)}")
            }
            add("Livraison ${money(sub.shippingCost)}"); add("Remise -${money(sub.discount)}"); add("Cagnotte -${money(sub.loyaltySpent)}")
            add("Total ${money(sub.total)}")
        }
        return Reply(200, pdf(text), "application/pdf")
    }

    /**
     * One page of receipts of the customer's own card, newest first, between `from` and `to` (yyyy-MM-dd, inclusive):
     * `page` from 1, `size` receipts a page; the answer's size is the number of pages (the app stops at size == page).
     */
    private fun receipts(account: Account, call: Call): Reply {
        ownCard(account, call.param("loyaltyId"))
        val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val size = call.query("size")?.toIntOrNull()?.takeIf { it > 0 } ?: 10
        val from = call.query("from")?.let { LocalDate.parse(it) }
        val to = call.query("to")?.let { LocalDate.parse(it) }
        val all = account.receipts.filter { r ->
            val day = LocalDateTime.parse(r.date).toLocalDate()
            (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))
        }.sortedByDescending { it.date }
        val pages = (all.size + size - 1) / size
        val receipts = Receipts(pages.coerceAtLeast(1), page, all.drop((page - 1) * size).take(size).map { r ->
            Receipt(stores.store(r.storeId).name, r.barcode, Receipt.Amount(Math.round(r.total * 100).toInt()), LocalDateTime.parse(r.date))
        })
        return Reply.text(Json.dateMoshi.adapter(Receipts::class.java).toJson(receipts))
    }

    /** The loyalty id of a receipt request: the customer's loyalty account, or the customer's own id (the app sends it for images). */
    private fun ownCard(account: Account, loyaltyId: String) {
        if (loyaltyId != account.loyaltyCard.accountId && loyaltyId != account.id) throw NotFound("No loyalty account $loyaltyId for this customer")
    }

    /** The till receipt as the store prints it, drawn as a PNG. */
    private fun ticketImage(receipt: Account.Receipt): ByteArray {
        val store = stores.store(receipt.storeId)
        val lines = listOf(store.name, store.address, "${store.postcode} ${store.town}", receipt.date.replace('T', ' '), "") +
            receipt.lines.map { "${it.quantity} x ${catalogue.product(it.product).name}  ${money(it.unitPrice * it.quantity)}" } +
            listOf("", "TOTAL  ${money(receipt.total)}", receipt.barcode)
        val image = BufferedImage(360, 24 * lines.size + 24, BufferedImage.TYPE_INT_RGB)
        with(image.createGraphics()) {
            color = Color.WHITE; fillRect(0, 0, image.width, image.height)
            color = Color.BLACK; font = Font(Font.MONOSPACED, Font.PLAIN, 14)
            lines.forEachIndexed { i, line -> drawString(line, 12, 24 * (i + 1)) }
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** A minimal one-page PDF with these lines of text. */
    private fun pdf(lines: List<String>): ByteArray {
        fun esc(s: String) = s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        val content = "BT /F1 11 Tf 50 800 Td 14 TL " + lines.joinToString(" ") { "(${esc(it)}) Tj T*" } + " ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length ${content.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$content\nendstream",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    private fun euros(amount: Double) = AppOrderAmount(Math.round(amount * 100) / 100.0, "EUR")
    private fun money(amount: Double) = String.format(java.util.Locale.FRANCE, "%.2f EUR", amount)
    private fun kInstant(date: String) = KInstant.parse(date)

    companion object {
        private const val PAGE_SIZE = 5
    }
}
