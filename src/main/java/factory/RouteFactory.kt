package factory

import core.FragmentRoute

/**
 * The fragment screens that other features open inside their nav host.
 */
interface RouteFactory {
    fun createPdpRoute(): FragmentRoute
    fun createPlpRoute(): FragmentRoute
    fun createLoyaltyCardDetailRoute(): FragmentRoute
}
