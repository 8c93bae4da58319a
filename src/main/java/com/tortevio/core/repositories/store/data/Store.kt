/*
 * Describes one store whose snake_case JSON keys map to Kotlin properties through Moshi @Json
 * names, and builds a weekly opening schedule from it. getOpeningHoursOrders calls getOpeningHour
 * once per weekday, Monday first. Each of those calls searches openingHours and either relabels
 * the matching entry or makes a placeholder. The returned list therefore holds exactly seven items
 * whatever the source data holds. Because relabeling changes the entries inside openingHours, a
 * second call sees translated day names.
 */
package com.tortevio.core.repositories.store.data

import android.content.Context
import com.tortevio.core.R
import com.squareup.moshi.Json

data class Store(

		@Json(name = "store_id")
		val id: String?,

		@Json(name = "drive_id")
		val driveId: String?,

		@Json(name = "name")
		val name: String?,

		val type: StoreType?,

		@Json(name = "store_attachment")
		val storeAttachment: String,

		val address: StoreAddress?,

		val contact: StoreContact?,

		@Json(name = "opening_hours")
		val openingHours: List<StoreOpeningHours>?,

		@Json(name = "exceptional_opening")
		val exceptionalOpening: List<StoreExceptionalOpening>?,

		val services: List<String>?,

		val fuel: List<StoreModeFuel>?
) {

	// Finds the entry for the given French day name and relabels it with the translated day,
	// or creates an empty entry for that day when none exists.
	private fun getOpeningHour(day: String, dayTranslate: String): StoreOpeningHours {

		var openingHour: StoreOpeningHours? = null

		// A null list counts as empty, so every day then gets a placeholder. Only the first match
		// counts, and later entries for the same day are ignored.
		for(opening: StoreOpeningHours in openingHours.orEmpty()) {
			// Matching ignores case, so "LUNDI" matches MONDAY_FRENCH. Accepting the translated
			// name as well lets a repeated call still find entries that an earlier call already
			// renamed.
			if(opening.day.equals(day, true) || opening.day.equals(dayTranslate, true)) {
				openingHour = opening
				break
			}
		}

		if(openingHour != null) {
			// Relabels the stored entry itself; a later call matches it by the translated name.
			openingHour.day = dayTranslate
		}

		if(openingHour == null) {
			// The placeholder carries the translated label and two null fields, so a day with no
			// data still takes its slot in the list.
			openingHour = StoreOpeningHours(dayTranslate, null, null)
		}

		return openingHour

	}

	/**
	 * Returns Monday through Sunday in fixed order, each labeled with the localized string from
	 * context. As a side effect, it renames the matching entries inside openingHours.
	 */
	fun getOpeningHoursOrders(context: Context): List<StoreOpeningHours> {

		val openingMonday = getOpeningHour(MONDAY_FRENCH,  context.getString(R.string.store_mode_schedule_monday))
		val openingTuesday = getOpeningHour(TUESDAY_FRENCH,  context.getString(R.string.store_mode_schedule_tuesday))
		val openingWednesday = getOpeningHour(WEDNESDAY_FRENCH,  context.getString(R.string.store_mode_schedule_wednesday))
		val openingThursday = getOpeningHour(THURSDAY_FRENCH,  context.getString(R.string.store_mode_schedule_thursday))
		val openingFriday = getOpeningHour(FRIDAY_FRENCH,  context.getString(R.string.store_mode_schedule_friday))
		val openingSaturday = getOpeningHour(SATURDAY_FRENCH,  context.getString(R.string.store_mode_schedule_saturday))
		val openingSunday = getOpeningHour(SUNDAY_FRENCH,  context.getString(R.string.store_mode_schedule_sunday))

		return listOf(
				openingMonday,
				openingTuesday,
				openingWednesday,
				openingThursday,
				openingFriday,
				openingSaturday,
				openingSunday
		)

	}

	companion object {
		/**
		 * Lowercase day keys, compared case-insensitively with each entry's day.
		 */
		const val MONDAY_FRENCH = "lundi"
		const val TUESDAY_FRENCH = "mardi"
		const val WEDNESDAY_FRENCH = "mercredi"
		const val THURSDAY_FRENCH = "jeudi"
		const val FRIDAY_FRENCH = "vendredi"
		const val SATURDAY_FRENCH = "samedi"
		const val SUNDAY_FRENCH = "dimanche"
	}

}
