package com.tortevio.catalog.model

/**
 * Cover is the first page's thumbnail, or null when there are no pages; promotions and products
 * start empty.
 */
fun Operation.toWebalog(): Catalog {
    val firstPage = pages.firstOrNull()

    return Catalog(
        id = this.id.toString(),
        title = this.title,
        type = "NATIONAL",
        socId = publicationIdWebalog,
        operationId = this.publicationId,
        imageArchiveId = this.id,
        updateDate = this.lastUpdate,
        dateStart = this.dateStart,
        dateEnd = this.dateEnd,
        isHtml = false,
        isInternal = true,
        isFree = true,
        coverUrl = firstPage?.thumbUrl,
        promotions = emptyList(),
        products = emptyList()
    )
}
