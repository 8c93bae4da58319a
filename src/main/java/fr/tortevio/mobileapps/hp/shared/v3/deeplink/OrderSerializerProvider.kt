/*
 * Gives kotlinx.serialization a polymorphic serializer covering the three Order deeplink forms:
 * online detail, online list and store list.
 */
package fr.tortevio.mobileapps.hp.shared.v3.deeplink

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the serializer for the sealed Order deeplink hierarchy.
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal object OrderSerializerProvider : () -> KSerializer<AppHpDeeplink.Order> {
    /**
     * A subclass missing from these arrays cannot be encoded or decoded through this serializer
     * and fails at runtime.
     */
    override fun invoke(): KSerializer<AppHpDeeplink.Order> = SealedClassSerializer("fr.tortevio.mobileapps.hp.shared.v3.deeplink.AppHpDeeplink.Order", AppHpDeeplink.Order::class, arrayOf(AppHpDeeplink.Order.OnlineDetail::class, AppHpDeeplink.Order.OnlineList::class, AppHpDeeplink.Order.StoreList::class), arrayOf<KSerializer<out AppHpDeeplink.Order>>(AppHpDeeplink.Order.OnlineDetail.serializer(), AppHpDeeplink.Order.OnlineList.serializer(), AppHpDeeplink.Order.StoreList.serializer()))
}
