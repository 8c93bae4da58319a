package date

/**
 * A date as the catalog API sends it: ISO-8601 text, a date or a date-time.
 */
typealias ApiDate = String
