/*
 * Contract for the counters and flags that decide when to prompt for an app rating: order and
 * session counts, per-context show flags, and whether a rating was already given or requested.
 */
package rating

interface RatingPreferences {

    fun setShowNotationOrderOnS2g(show: Boolean)
    fun isShowNotationOrderOnS2g(): Boolean

    fun setShowNotationOrderOnline(show: Boolean)
    fun isShowNotationOrderOnline(): Boolean

    fun setExtraShowNotationGlobalSession(show: Boolean)
    fun isExtraShowNotationGlobalSession(): Boolean

    /**
     * Counters are read and written as whole values, so any incrementing happens in the caller
     * with a get followed by a set.
     */
    fun getNumberOrderOnline(): Int
    fun setNumberOrderOnline(number: Int)

    fun getNumberSessionOrderOnS2g(): Int
    fun setNumberSessionOrderOnS2g(number: Int)

    fun isHasAlreadyRateApplication(): Boolean
    fun setHasAlreadyRateApplication(hasRateApplication: Boolean)

    fun getNumberSessionGlobal(): Int
    fun setNumberSessionGlobal(number: Int)

    /**
     * The three already-asked flags below have only read accessors in this contract.
     */
    fun isHasAlreadyAskRateApplicationForOrderOnline(): Boolean

    fun isHasAlreadyAskRateApplicationForOrderS2g(): Boolean

    fun isHasAlreadyAskRateApplicationForGlobalSession(): Boolean
}
