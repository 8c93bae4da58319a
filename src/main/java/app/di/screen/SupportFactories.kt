/*
 * Companion factory that returns a new AppRouter on every create call.
 */
package app.di.screen

import app.route2.AppRouter

abstract class SupportFactories {

    companion object Factory {

        fun create(): AppRouter = AppRouter()
    }
}
