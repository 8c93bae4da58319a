/*
 * Sealed, so implementers must share this package and module, letting `when` cover every component
 * type exhaustively.
 */
package com.tortevio.core.repositories.content.data

sealed interface CmsComponent {
    val typename: String
    val id: String
    val version: Int
    val createdAt: String
    val lastModifiedAt: String
    val name: String
}
