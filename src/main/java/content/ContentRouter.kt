/*
 * Supplies the FragmentRoute a nav host uses to show the webview screen.
 */
package content

import core.FragmentRoute

interface ContentRouter {
    fun createWebviewRoute(): FragmentRoute
}
