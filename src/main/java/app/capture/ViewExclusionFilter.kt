package app.capture

import android.view.View
import android.widget.EditText
import java.util.WeakHashMap

/**
 * EditText content is excluded because it can hold passwords and other sensitive data.
 */
class ViewExclusionFilter(
    private val preferencesStore: Preferences.PreferencesStore,
) {

    private val weakCache = WeakHashMap<Any, Any>()

    private val rules = mutableListOf(
        // Hide EditText values: text fields may hold sensitive data.
        ExclusionRule(viewClass = EditText::class.java, enabled = true),
    )

    /**
     * Returns [default] when no rule applies to [view], otherwise whether any applicable
     * rule is enabled.
     */
    fun isExcluded(
        view: View,
        default: Boolean,
    ): Boolean {
        // isInstance also matches subclasses, so any EditText subclass is covered.
        val applicableRules = rules.filter { it.viewClass.isInstance(view) }
        return when {
            // A matching but disabled rule yields false, not [default].
            applicableRules.isEmpty() -> default
            else -> applicableRules.any { it.enabled }
        }
    }

    class ExclusionRule(
        val viewClass: Class<*>,
        val enabled: Boolean,
    ) {
        // Rules are equal when they target the same view class
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Exact class check: a subclass rule never equals a base-class rule.
            if (other == null || javaClass != other.javaClass) return false
            val eqRule = other as ExclusionRule
            // enabled is ignored, so two rules for one class with different flags are equal.
            return viewClass == eqRule.viewClass
        }

        /**
         * Hashes viewClass only, to stay consistent with equals.
         */
        override fun hashCode(): Int {
            return viewClass.hashCode()
        }
    }
}
