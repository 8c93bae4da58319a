/*
 * Fixed set of two channel kinds, so a when over it can be exhaustive.
 */
package app.offer

enum class ChannelType {
    LARK,
    WEBLCS
}
