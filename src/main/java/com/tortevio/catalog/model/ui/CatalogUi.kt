/*
 * Maps a CatalogFirstPage to a CatalogPreviewUi. It returns null when the page has no id;
 * otherwise it reduces both the start and end dates to day/month strings.
 */
package com.tortevio.catalog.model.ui

import dates.DateConverter

import com.tortevio.catalog.model.CatalogFirstPage

import java.time.format.DateTimeFormatter

fun CatalogFirstPage.toCatalogUiPreview(): CatalogPreviewUi? {
    val catalogId = this.id ?: return null
    val catalogTitle = this.title

    // For example, a date converted to 5 March becomes "05/03", and the year is dropped.
    val formatter = DateTimeFormatter.ofPattern("dd/MM")

    // Форматирование даты начала
    val formattedStartDate = DateConverter.toLocalDate(this.dateStart).format(formatter)

    // Форматирование даты окончания
    val formattedEndDate = DateConverter.toLocalDate(this.dateEnd).format(formatter)

    val catalogCoverUrl = this.coverUrl

    return CatalogPreviewUi(
        catalogId,
        catalogTitle,
        formattedStartDate,
        formattedEndDate,
        catalogCoverUrl
    )
}
