/*
 * Models a shortcut filter as one of thirteen data subclasses that share the same five fields and
 * differ only in their class and in the default value of type. Each subclass has its own generated
 * serializer, while values typed as the sealed base go through AppShortcutFilterSerializer.
 * Instances are immutable, so changing a field such as isSelected means making a copy.
 */
package fr.tortevio.mobileapps.plp.shared.v0

import kotlinx.serialization.Serializable

/**
 * Values declared as the base type are encoded and decoded by AppShortcutFilterSerializer rather
 * than by a generated polymorphic serializer.
 */
@Serializable(with = AppShortcutFilterSerializer::class)
sealed class AppShortcutFilter {
    /**
     * Each subclass defaults this to its own simple name in upper case. Because it is a
     * constructor parameter, a caller can pass any string, so it need not match the actual
     * subclass.
     */
    abstract val type: String
    /**
     * id, name, parentId and isSelected have no defaults in any subclass, so every construction
     * must supply all four.
     */
    abstract val id: String
    abstract val name: String
    abstract val parentId: String
    abstract val isSelected: Boolean

    /**
     * The default type here comes out as "PICKUP". The !! cannot fail because a named nested class
     * always has a simple name.
     */
    @Serializable
    data class PickUp(
        override val type: String = PickUp::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean
    ) : AppShortcutFilter()

    @Serializable
    data class Shipping(
        override val type: String = Shipping::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean
    ) : AppShortcutFilter()

    @Serializable
    data class Plane(
        override val type: String = Plane::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean
    ) : AppShortcutFilter()

    @Serializable
    data class Economic(
        override val type: String = Economic::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean
    ) : AppShortcutFilter()

    @Serializable
    data class Beltalix(
        override val type: String = Beltalix::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean
    ) : AppShortcutFilter()

    @Serializable
    data class Responsability(
        override val type: String = Responsability::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean
    ) : AppShortcutFilter()

    @Serializable
    data class Bio(
        override val type: String = Bio::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean
    ) : AppShortcutFilter()

    /**
     * Upper-casing removes no characters and adds no separators, so this default is
     * "CLOSETOEXPIRYDATE".
     */
    @Serializable
    data class CloseToExpiryDate(
        override val type: String = CloseToExpiryDate::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean
    ) : AppShortcutFilter()

    @Serializable
    data class GlutenFree(
        override val type: String = GlutenFree::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean
    ) : AppShortcutFilter()

    @Serializable
    data class RedLabel(
        override val type: String = RedLabel::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean
    ) : AppShortcutFilter()

    @Serializable
    data class Discount(
        override val type: String = Discount::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean
    ) : AppShortcutFilter()

    /**
     * The default type here is "NEW".
     */
    @Serializable
    data class New(
        override val type: String = New::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean
    ) : AppShortcutFilter()

    /**
     * Default is an ordinary subclass with the same fields as the others, and nothing in this
     * class selects it automatically. Its default type is "DEFAULT".
     */
    @Serializable
    data class Default(
        override val type: String = Default::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean
    ) : AppShortcutFilter()
}
