/*
 * Models a closed set of shortcut filters as thirteen data subclasses that all share one shape: a
 * type tag, an id, a name, a parentId and a selection flag. Each subclass fills its type tag by
 * default from its own class name, so the tag tells the variants apart in data while the class
 * tells them apart in Kotlin code. Encoding and decoding of the sealed base go through
 * AppShortcutFilterSerializer, and each subclass also has its own generated serializer.
 */
package fr.tortevio.mobileapps.plp.shared.common

import kotlinx.serialization.Serializable

/**
 * The base type uses AppShortcutFilterSerializer instead of the plugin's built-in polymorphic
 * handling, so that serializer decides how a variant is written and read.
 */
@Serializable(with = AppShortcutFilterSerializer::class)
sealed class AppShortcutFilter {
    /**
     * Holds the variant's uppercased class name unless a caller passes another value, and nothing
     * here checks that the tag and the class agree.
     */
    abstract val type: String
    abstract val id: String
    abstract val name: String
    /**
     * Stored as given, with no lookup or validation in this class.
     */
    abstract val parentId: String
    /**
     * Selection is immutable, so toggling it means building a new instance, for example with the
     * data class copy(isSelected = ...).
     */
    abstract val isSelected: Boolean

    /**
     * The default tag comes from the class name, so Default gives DEFAULT. Because the property
     * has a default, decoding this subclass with its own serializer fills the tag in when the
     * input has no type field.
     */
    @Serializable
    data class Default(
        override val type: String = Default::class.simpleName!!.uppercase(),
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

    /**
     * Uppercasing keeps no word boundaries, so PickUp gives PICKUP, not PICK_UP.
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
    data class Discount(
        override val type: String = Discount::class.simpleName!!.uppercase(),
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
    data class Bio(
        override val type: String = Bio::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean
    ) : AppShortcutFilter()

    /**
     * Likewise GlutenFree gives GLUTENFREE, and renaming the class changes its default tag.
     */
    @Serializable
    data class GlutenFree(
        override val type: String = GlutenFree::class.simpleName!!.uppercase(),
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

    /**
     * simpleName is non-null for these named nested classes, so the !! cannot throw here.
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
    data class New(
        override val type: String = New::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean
    ) : AppShortcutFilter()

    /**
     * Kotlin's uppercase() does not depend on the locale, so RedLabel gives REDLABEL whatever the
     * device locale.
     */
    @Serializable
    data class RedLabel(
        override val type: String = RedLabel::class.simpleName!!.uppercase(),
        override val id: String,
        override val name: String,
        override val parentId: String,
        override val isSelected: Boolean
    ) : AppShortcutFilter()
}
