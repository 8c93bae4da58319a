/*
 * Lists two navigation actions: closing and going back.
 */
package navigation

enum class NavigationAction {

    CLOSE,

    BACK
}
