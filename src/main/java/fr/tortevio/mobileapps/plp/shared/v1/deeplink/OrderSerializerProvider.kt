/*
 * Acts as a function value whose invoke builds a new polymorphic serializer for the Order deeplink
 * family, covering OnlineDetail, OnlineList and StoreList.
 */
package fr.tortevio.mobileapps.plp.shared.v1.deeplink

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * The SealedClassSerializer constructor is internal serialization API, hence the opt-in.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object OrderSerializerProvider : () -> KSerializer<Any> by {
    /**
     * Both arrays pair by position, so each subclass sits at its serializer's index.
     */
    SealedClassSerializer(
        serialName = "fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplink.Order",
        baseClass = AppPlpDeeplink.Order::class,
        subclasses = arrayOf(
            AppPlpDeeplink.Order.OnlineDetail::class,
            AppPlpDeeplink.Order.OnlineList::class,
            AppPlpDeeplink.Order.StoreList::class,
        ),
        subclassSerializers = arrayOf(
            AppPlpDeeplink.Order.OnlineDetail.serializer(),
            AppPlpDeeplink.Order.OnlineList.serializer(),
            AppPlpDeeplink.Order.StoreList.serializer(),
        ),
    ) as KSerializer<Any>
}
