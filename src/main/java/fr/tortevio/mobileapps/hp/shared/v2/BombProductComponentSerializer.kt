package fr.tortevio.mobileapps.hp.shared.v2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer for the sealed BombProductComponent hierarchy.
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal val BombProductComponentSerializer: () -> KSerializer<Any> = {
    SealedClassSerializer(
        serialName = "fr.tortevio.mobileapps.hp.shared.v2.AppHpCmsComponentV2.BombProductComponent",
        baseClass = AppHpCmsComponentV2.BombProductComponent::class,
        subclasses = arrayOf(
            AppHpCmsComponentV2.BombProductComponent.ButterflyComponent::class,
            AppHpCmsComponentV2.BombProductComponent.NotificationProductComponent::class,
        ),
        subclassSerializers = arrayOf(
            AppHpCmsComponentV2.BombProductComponent.ButterflyComponent.serializer(),
            AppHpCmsComponentV2.BombProductComponent.NotificationProductComponent.serializer(),
        )
    ) as KSerializer<Any>
}
