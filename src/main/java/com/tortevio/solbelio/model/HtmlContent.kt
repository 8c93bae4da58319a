/*
 * Holds HTML content, which may be null.
 */
package com.tortevio.solbelio.model

data class HtmlContent(val html: String?)
