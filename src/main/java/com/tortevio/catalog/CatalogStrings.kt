package com.tortevio.catalog

import com.tortevio.R

/**
 * String resource ids for the catalog screens, kept as JvmField fields so Java code reads them
 * directly without getters. Each value is taken from R when the object is first loaded.
 */
object CatalogStrings {
    @JvmField val dateRange = R.string.date_range
    @JvmField val DATE_PERIOD = R.string.date_period
    @JvmField val toolbarTitle = R.string.toolbar_title
    @JvmField val pdfMessage = R.string.pdf_message
    @JvmField val openPdf = R.string.open_pdf
    @JvmField val catalogTitle = R.string.catalog_title
    @JvmField val catalogSubtitle = R.string.catalog_subtitle
    @JvmField val cgvTitle = R.string.cgv_title
    @JvmField val descriptionTitle = R.string.description_title
}
