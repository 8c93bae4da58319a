/*
 * Exposes view ids from R.id as static fields, so Java code reads Ids.label directly without a
 * getter. Each value is a plain integer resource id, and each field name repeats the resource name
 * as it stands.
 */
package com.tortevio.filter.products

import com.tortevio.R

object Ids {
    /**
     * Values are read from R.id when the object is first accessed; the object holds ints, never
     * views.
     */
    @JvmField val label = R.id.label
    @JvmField val check_box = R.id.check_box
    @JvmField val rating_bar = R.id.rating_bar
    @JvmField val content_layout = R.id.content_layout
    @JvmField val flow = R.id.flow
    @JvmField val tag_list = R.id.tag_list
    @JvmField val separator = R.id.separator
    @JvmField val caption = R.id.caption
    @JvmField val collapsing_box = R.id.collapsing_box
    @JvmField val search_input = R.id.search_input
    @JvmField val search_frame = R.id.search_frame
    @JvmField val title = R.id.title
    @JvmField val result_list = R.id.result_list
    @JvmField val divider = R.id.divider
    @JvmField val animation = R.id.animation
    @JvmField val apply_button = R.id.apply_button
    @JvmField val reset_button = R.id.reset_button
    @JvmField val sort_panel = R.id.sort_panel
    @JvmField val results_panel = R.id.results_panel
    @JvmField val search_bar = R.id.search_bar
    @JvmField val category_section = R.id.category_section
    @JvmField val header = R.id.header
    @JvmField val fab = R.id.fab
    @JvmField val frame = R.id.frame
    @JvmField val footer = R.id.footer
    /**
     * The min and max price ids come as input and layout pairs, one pair per bound.
     */
    @JvmField val min_price_input = R.id.min_price_input
    @JvmField val min_price_layout = R.id.min_price_layout
    @JvmField val max_price_input = R.id.max_price_input
    @JvmField val max_price_layout = R.id.max_price_layout
    @JvmField val price_label = R.id.price_label
    @JvmField val price_slider = R.id.price_slider
    @JvmField val scroll = R.id.scroll
    @JvmField val empty_text = R.id.empty_text
    @JvmField val divider_line = R.id.divider_line
    @JvmField val spacer = R.id.spacer
    @JvmField val content = R.id.content
    @JvmField val icon = R.id.icon
    @JvmField val title_text = R.id.title_text
    @JvmField val subtitle = R.id.subtitle
    @JvmField val check_row_box = R.id.check_row_box
    @JvmField val row_label = R.id.row_label
    @JvmField val radio_icon = R.id.radio_icon
    @JvmField val radio = R.id.radio
    @JvmField val radio_label = R.id.radio_label
    @JvmField val radio_button = R.id.radio_button
    @JvmField val check_icon = R.id.check_icon
    @JvmField val list = R.id.list
    /**
     * These four camel-case names follow their resource names as written, unlike the snake case
     * above.
     */
    @JvmField val filterGlobal = R.id.filterGlobal
    @JvmField val filterDetail = R.id.filterDetail
    @JvmField val filterCategories = R.id.filterCategories
    @JvmField val filterRange = R.id.filterRange
}
