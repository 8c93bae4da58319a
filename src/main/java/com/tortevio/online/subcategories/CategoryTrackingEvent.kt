/*
 * Defines the analytics tagging events for category screens. Each subclass fixes the page subtype,
 * action, label and optional dimensions in its constructor call. build() turns them into a
 * TaggingEvent whose page type is always "PRODUCT_LIST", so callers create the subclass for the
 * interaction and then call build().
 */
package com.tortevio.online.subcategories

import app.analytics2.DimensionsBuilder
import app.home.category.ListItem
import com.tortevio.home.model.hp.CategoryUi
import com.tortevio.online.home.state.BottomBannerUi
import fr.tortevio.mobileapps.hp.shared.v3.AppHpSubCategoryV3
import tracking.TaggingEvent

/**
 * The dimensions lambda is passed on as it is; build() never runs it itself.
 */
internal sealed class CategoryTrackingEvent(
	private val pageSubType: String,
	private val category: String = "navigation",
	private val action: String,
	private val label: String? = null,
	private val value: String? = null,
	private val dimensions: (DimensionsBuilder.() -> Unit)? = null,
)
{
	// The event is sent with its category, "navigation" by default.
	fun build(): TaggingEvent = TaggingEvent(
		pageType = "PRODUCT_LIST", pageSubType = pageSubType, category = category,
		action = action, label = label, value = value, dimensions = dimensions
	)

	/**
	 * Levels are joined with "|": sub title "Shoes", parent "Men" and child "Boots" give
	 * "N3_Shoes|Men|Boots", and a null sub prints as "null".
	 */
	class CategoryNavigation(
		sub: AppHpSubCategoryV3?,
		parent: CategoryUi.ItemUi,
		child: CategoryUi.ItemUi,
		displayType: String,
	) :
		CategoryTrackingEvent(
			pageSubType = "CATEGORY",
			action = "layer_navigation",
			label = "N3_${sub?.title}|${parent.name}|${child.name}",
			dimensions = { setDisplayType(displayType) }
		)

	class BannerTap(navBanner: BottomBannerUi.ApplicationNavigationBannerComponent) : CategoryTrackingEvent(
		pageSubType = "CATEGORY",
		category = "merch",
		action = "banner_tap"
	)

	/**
	 * The label has the same shape as the level-three one without the child, for example
	 * "N2_Shoes|Men".
	 */
	class Level2Navigation(
		sub: AppHpSubCategoryV3?,
		parent: CategoryUi.ItemUi,
		displayType: String,
	) : CategoryTrackingEvent(
		pageSubType = "CATEGORY",
		action = "layer_navigation",
		label = "N2_${sub?.title}|${parent.name}",
		dimensions = { setDisplayType(displayType) }
	)

	class Level2NavigationAlt(
		sub: AppHpSubCategoryV3?,
		parent: CategoryUi.ItemUi,
		displayType: String,
	) : CategoryTrackingEvent(
		pageSubType = "CATEGORY",
		action = "layer_navigation",
		label = "N2_${sub?.title}|${parent.name}",
		dimensions = { setDisplayType(displayType) }
	)

	/**
	 * Banner ids are joined with ", ", so ids "a" and "b" give the label "a, b".
	 */
	class BannerImpression(navBanners: List<ListItem.BannerItem>) : CategoryTrackingEvent(
		pageSubType = "CATEGORY",
		category = "merch",
		action = "banner_impression",
		label = navBanners.joinToString { it.data.id }
	)
}
