/*
 * Implements RatingPreferences on a KeyValueStore with one key per setting, each key string equal
 * to its constant's name. Booleans read as false when absent. The online-order and S2G-session
 * counters default to 1 and the global session counter to 0, so a fresh install reads 1, 1 and 0.
 */
package rating

import app.storage2.KeyValueStore

/**
 * Every call reads or writes the store directly with nothing cached here, so values written to the
 * same keys by other code are seen immediately.
 */
class SharedPreferencesRatingStore(
    private val sharedPreferences: KeyValueStore
) : RatingPreferences {

    override fun setShowNotationOrderOnS2g(show: Boolean) {
        sharedPreferences.putBoolean(SHOW_NOTATION_ORDER_ON_S2G, show)
    }

    override fun isShowNotationOrderOnS2g(): Boolean =
        sharedPreferences.getBoolean(SHOW_NOTATION_ORDER_ON_S2G, false)

    override fun setShowNotationOrderOnline(show: Boolean) {
        sharedPreferences.putBoolean(SHOW_NOTATION_ORDER_ONLINE, show)
    }

    override fun isShowNotationOrderOnline(): Boolean =
        sharedPreferences.getBoolean(SHOW_NOTATION_ORDER_ONLINE, false)

    override fun setExtraShowNotationGlobalSession(show: Boolean) {
        sharedPreferences.putBoolean(EXTRA_SHOW_NOTATION_GLOBAL_SESSION, show)
    }

    override fun isExtraShowNotationGlobalSession(): Boolean =
        sharedPreferences.getBoolean(EXTRA_SHOW_NOTATION_GLOBAL_SESSION, false)

    /**
     * An absent key reads as 1, not 0, so this counter starts at one before its first write.
     */
    override fun getNumberOrderOnline(): Int =
        sharedPreferences.getInt(NUMBER_ORDER_ONLINE, 1)

    override fun setNumberOrderOnline(number: Int) {
        sharedPreferences.putInt(NUMBER_ORDER_ONLINE, number)
    }

    override fun getNumberSessionOrderOnS2g(): Int =
        sharedPreferences.getInt(NUMBER_SESSION_ORDER_ON_S2G, 1)

    override fun setNumberSessionOrderOnS2g(number: Int) {
        sharedPreferences.putInt(NUMBER_SESSION_ORDER_ON_S2G, number)
    }

    override fun isHasAlreadyRateApplication() =
        sharedPreferences.getBoolean(HAS_ALREADY_RATE_APPLICATION, false)

    override fun setHasAlreadyRateApplication(hasAlreadyRate: Boolean) {
        sharedPreferences.putBoolean(HAS_ALREADY_RATE_APPLICATION, hasAlreadyRate)
    }

    /**
     * Unlike the two order counters, this one reads 0 when it has never been written.
     */
    override fun getNumberSessionGlobal(): Int =
        sharedPreferences.getInt(NUMBER_SESSION_GLOBAL, 0)

    override fun setNumberSessionGlobal(number: Int) {
        sharedPreferences.putInt(NUMBER_SESSION_GLOBAL, number)
    }

    /**
     * This class never writes this key, so it reads false unless the key has been stored elsewhere
     * in the store.
     */
    override fun isHasAlreadyAskRateApplicationForOrderOnline(): Boolean =
        sharedPreferences.getBoolean(HAS_ALREADY_ASK_RATE_APPLICATION_FOR_ORDER_ONLINE, false)

    override fun isHasAlreadyAskRateApplicationForOrderS2g(): Boolean =
        sharedPreferences.getBoolean(HAS_ALREADY_ASK_RATE_APPLICATION_FOR_ORDER_S2G, false)

    override fun isHasAlreadyAskRateApplicationForGlobalSession(): Boolean =
        sharedPreferences.getBoolean(HAS_ALREADY_ASK_RATE_APPLICATION_FOR_GLOBAL_SESSION, false)

}

/**
 * These strings are the persisted keys; changing one leaves any value already saved under the old
 * string unreachable.
 */
private const val SHOW_NOTATION_ORDER_ON_S2G = "SHOW_NOTATION_ORDER_ON_S2G"
private const val SHOW_NOTATION_ORDER_ONLINE = "SHOW_NOTATION_ORDER_ONLINE"
private const val EXTRA_SHOW_NOTATION_GLOBAL_SESSION = "EXTRA_SHOW_NOTATION_GLOBAL_SESSION"
private const val NUMBER_ORDER_ONLINE = "NUMBER_ORDER_ONLINE"
private const val NUMBER_SESSION_ORDER_ON_S2G = "NUMBER_SESSION_ORDER_ON_S2G"
private const val NUMBER_SESSION_GLOBAL = "NUMBER_SESSION_GLOBAL"
private const val HAS_ALREADY_RATE_APPLICATION = "HAS_ALREADY_RATE_APPLICATION"
private const val HAS_ALREADY_ASK_RATE_APPLICATION_FOR_ORDER_ONLINE = "HAS_ALREADY_ASK_RATE_APPLICATION_FOR_ORDER_ONLINE"
private const val HAS_ALREADY_ASK_RATE_APPLICATION_FOR_ORDER_S2G = "HAS_ALREADY_ASK_RATE_APPLICATION_FOR_ORDER_S2G"
private const val HAS_ALREADY_ASK_RATE_APPLICATION_FOR_GLOBAL_SESSION = "HAS_ALREADY_ASK_RATE_APPLICATION_FOR_GLOBAL_SESSION"
