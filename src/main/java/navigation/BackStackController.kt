package navigation

/**
 * A back stack an activity hands its back presses to: peek gives the top entry, or null when
 * empty, and pop removes it.
 */
interface BackStackController {
    fun peek(): Any?
    fun pop()
}
