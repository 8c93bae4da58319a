/*
 * Backend stand-in (test scope): scan price and scan & go (being written).
 */
package backend

class ScanArea(private val backend: Backend) : Area {
    override val routes = listOf<Route>()
}
