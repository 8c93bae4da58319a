/*
 * Models a restriction message tied to a set of `Feature` values and an `AppearanceAction`.
 * `getRestrictedFeature` picks the first restriction in a list whose appearance and feature match
 * and that has not yet been shown. It then runs `checkCondition` on the given strings to decide
 * whether to return it. `show` records the restriction's `id` as shown in `Prefs` before
 * displaying a dialog or snackbar. For restrictions with `VIEW` appearance, that stored flag makes
 * `isAlreadyShowed` true on later lookups.
 */
package com.tortevio.core.remoteconfig.data

import android.app.AlertDialog
import android.view.View

import com.google.android.material.snackbar.Snackbar

/**
 * Feature for restriction
 *
 * @property id Id archived of feature
 * @property condition All condition for compare
 * @property isActivate Check if restrict feature is activate
 * @property title Title for restrict display
 * @property description Description for restrict display
 * @property appearance Type of event for restrict display
 * @property appearanceType Type of appearance for restrict display
 * @property features All feature against restrict
 */
class RestrictionFeature(
        private val id : String,
        private val condition : List<RestrictionCondition>?,
        val isActivate : Boolean,
        val title : String,
        val description : String,
        val appearance : AppearanceAction,
        private val appearanceType : AppearanceType,
        private val features : List<Feature>
) {

        /**
         * Conditions are chained as a filter: the first filters `values`, and each later one
         * filters the survivors of the previous step. For example, values ["ab","ac","b"] with
         * CONTAINS "a" then START_END "c" gives ["ab","ac"], then ["ac"]. That returns true
         * normally but false when `isMandatory`, since 1 ≠ 3. With a null or empty condition list,
         * `result` stays empty: false normally, and true under `isMandatory` only if `values` is
         * empty.
         */
        fun checkCondition(values: List<String>, isMandatory: Boolean = false): Boolean {
                var result: List<String> = listOf()
                if (condition != null) {
                        condition.forEachIndexed { index, comparator ->
                                val filtered = (if (index == 0) values else result).mapNotNull { value ->
                                        when (comparator.conditionType) {
                                                ConditionType.CONTAINS -> {
                                                        if (value != null) {
                                                                if (value.contains(comparator.value)) {
                                                                        value
                                                                } else {
                                                                        null
                                                                }
                                                        } else {
                                                                null
                                                        }
                                                }
                                                ConditionType.START_WITH -> {
                                                        if (value != null) {
                                                                if (value.startsWith(comparator.value)) {
                                                                        value
                                                                } else {
                                                                        null
                                                                }
                                                        } else {
                                                                null
                                                        }
                                                }
                                                // START_END keeps the value when it ends with the
                                                // condition's string.
                                                ConditionType.START_END -> {
                                                        if (value != null) {
                                                                if (value.endsWith(comparator.value)) {
                                                                        value
                                                                } else {
                                                                        null
                                                                }
                                                        } else {
                                                                null
                                                        }
                                                }
                                        }

                                }
                                // Once a step leaves nothing, every later condition also yields an
                                // empty list.
                                result = filtered
                        }
                }

                // Mandatory mode requires every input value to survive all conditions, judged by
                // comparing list sizes.
                return if(isMandatory){
                        values.size == result.size
                }else{
                        result.isNotEmpty()
                }
        }


        /**
         * Membership uses the equality of `Feature`.
         */
        fun hasFeature(feature : Feature): Boolean {
                return features.contains(feature)
        }

        /**
         * The stored flag defaults to false when the key is absent. Only `VIEW` restrictions count
         * as already shown; other appearances never do, so they can be returned every time.
         */
        fun isAlreadyShowed(): Boolean {
                return (com.pixplicity.easyprefs.library.Prefs.getBoolean(id, false)
                        && appearance == AppearanceAction.VIEW)
        }

        fun show(view: View) {
                // The flag is written before anything is displayed, keyed by `id`. Restrictions
                // sharing an `id` therefore share this flag.
                com.pixplicity.easyprefs.library.Prefs.putBoolean(id, true)
                when(appearanceType) {
                        AppearanceType.POP_IN -> {
                                // Uses the platform `AlertDialog` with the view's context. The
                                // single OK button cancels it.
                                val builder = AlertDialog.Builder(view.context)
                                builder.setTitle(title)
                                        .setMessage(description)
                                        .setPositiveButton("OK") { dialog, _ -> dialog.cancel() }
                                        .show()
                        }

                        // The snackbar shows only `description`; `title` is not displayed.
                        AppearanceType.SNACK_BAR -> Snackbar.make(view, description, Snackbar.LENGTH_LONG).show()
                }
        }
}

fun List<RestrictionFeature>.getRestrictedFeature(appearance: AppearanceAction,
                                                  feature : Feature,
                                                  values: List<String>,
                                                  isMandatory: Boolean = false): RestrictionFeature? {
        // Inside the lambda, `feature` still names the parameter; from here on it names the found
        // restriction. Only the first match is considered.
        val feature = this.firstOrNull { restrict ->
                restrict.appearance == appearance
                        && restrict.hasFeature(feature)
                        && !restrict.isAlreadyShowed() }
        // Conditions are checked only on that first match. If they fail, the result is null even
        // when a later list entry would pass.
        return if(feature != null && feature.checkCondition(values, isMandatory)) {
                feature
        }else {
                null
        }
}
