/*
 * Two constants, API and ANALYTICS, whose ordinals 0 and 1 follow their declaration order.
 */
package app.route

enum class RouteSource {
    API,
    ANALYTICS
}
