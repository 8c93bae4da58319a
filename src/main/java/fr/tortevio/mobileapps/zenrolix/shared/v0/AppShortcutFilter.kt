/*
 * Defines a closed set of app shortcut filter variants, each a data class carrying the same five
 * properties declared on the sealed parent. Every variant defaults its type to its own class name
 * in upper case, so callers usually supply only id, name, parentId and isSelected. Values typed as
 * the sealed parent are encoded and decoded through AppShortcutFilterSerializer, while each
 * variant also gets its own generated serializer from its annotation.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0

import kotlinx.serialization.Serializable

/**
 * Any value typed as AppShortcutFilter goes through AppShortcutFilterSerializer, so a subclass
 * added below is handled only as far as that serializer handles it.
 */
@Serializable(with = AppShortcutFilterSerializer::class)
sealed class AppShortcutFilter {
    /**
     * Each subclass fills this from an ordinary constructor parameter with a default, so a caller
     * may pass any string and it need not match the subclass; renaming a subclass changes its
     * default string.
     */
    abstract val type: String
    abstract val id: String
    abstract val name: String
    abstract val parentId: String
    /**
     * Declared as val, so changing the selection means building a new instance, for example with
     * the data class copy function.
     */
    abstract val isSelected: Boolean

    /**
     * simpleName is non-null for a named class like this one, so the !! does not throw, and the
     * default here is "DEFAULT".
     */
    @Serializable
    data class Default(
        override val type: String = Default::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean,
    ) : AppShortcutFilter()

    /**
     * uppercase adds no word separators, so CloseToExpiryDate yields "CLOSETOEXPIRYDATE", not
     * "CLOSE_TO_EXPIRY_DATE".
     */
    @Serializable
    data class CloseToExpiryDate(
        override val type: String = CloseToExpiryDate::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean,
    ) : AppShortcutFilter()

    @Serializable
    data class New(
        override val type: String = New::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean,
    ) : AppShortcutFilter()

    /**
     * The class name is used exactly as written, so the default type is "RESPONSABILITY".
     */
    @Serializable
    data class Responsability(
        override val type: String = Responsability::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean,
    ) : AppShortcutFilter()

    @Serializable
    data class Bio(
        override val type: String = Bio::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean,
    ) : AppShortcutFilter()

    /**
     * PickUp yields "PICKUP", the same string a class named Pickup would produce.
     */
    @Serializable
    data class PickUp(
        override val type: String = PickUp::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean,
    ) : AppShortcutFilter()

    @Serializable
    data class RedLabel(
        override val type: String = RedLabel::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean,
    ) : AppShortcutFilter()

    @Serializable
    data class Plane(
        override val type: String = Plane::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean,
    ) : AppShortcutFilter()

    @Serializable
    data class Beltalix(
        override val type: String = Beltalix::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean,
    ) : AppShortcutFilter()

    @Serializable
    data class Economic(
        override val type: String = Economic::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean,
    ) : AppShortcutFilter()

    @Serializable
    data class GlutenFree(
        override val type: String = GlutenFree::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean,
    ) : AppShortcutFilter()

    @Serializable
    data class Shipping(
        override val type: String = Shipping::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean,
    ) : AppShortcutFilter()

    /**
     * Discount yields "DISCOUNT"; as in every variant, data class equality compares all five
     * properties, so two filters with the same id but different isSelected are not equal.
     */
    @Serializable
    data class Discount(
        override val type: String = Discount::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean,
    ) : AppShortcutFilter()
}
