/*
 * Factory for the sealed serializer of Order, which registers OnlineDetail, OnlineList and
 * StoreList with their own serializers so an Order value can be encoded and decoded
 * polymorphically.
 */
package fr.tortevio.mobileapps.deeplink.v0

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer for the sealed Order results
@OptIn(InternalSerializationApi::class)
internal object OrderSerializerProvider: () -> KSerializer<fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.Order> {
    override fun invoke(): KSerializer<fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.Order> {
        // The first string is the serial name of the base type; the class array and the serializer
        // array line up index by index, so the third entry, StoreList::class, pairs with
        // StoreList.serializer().
        return SealedClassSerializer<fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.Order>("fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.Order", fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.Order::class, arrayOf(fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.Order.OnlineDetail::class, fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.Order.OnlineList::class, fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.Order.StoreList::class), arrayOf<KSerializer<out fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.Order>>(fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.Order.OnlineDetail.serializer(), fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.Order.OnlineList.serializer(), fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult.Order.StoreList.serializer()))
    }
}
