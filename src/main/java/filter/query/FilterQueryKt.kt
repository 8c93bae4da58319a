package filter.query

import com.tortevio.core.route.activity.AppFilterUi
import com.tortevio.core.route.activity.FilterTypeUi

/**
 * Construit une query filter à partir des filtres sélectionnés.
 *
 * Format de sortie :
 * - CATEGORIES : "id:valeur" (première valeur du premier filtre catégorie sélectionné)
 * - BOOLEAN : "id:valeur" (première valeur de chaque filtre → "id1:v1 AND id2:v2")
 * - RANGE : "id:[min TO max]" (ignoré si la sélection couvre toute la plage)
 * - autres types : "id:v1 OR id:v2" (valeurs regroupées par id)
 * - Séparateur entre filtres différents : " AND "
 *
 * Retourne null si aucun filtre actif n'est présent.
 */
fun List<AppFilterUi>?.buildFilterQuery(): String? {
    // A null or empty list gives null, not an empty string.
    if (isNullOrEmpty()) return null

    val parts = mutableListOf<String>()

    // Catégories : seule la première valeur du premier filtre catégorie sélectionné est retenue
    val categoryFilter = this.firstOrNull {
        // Only the first category filter with a selection counts, and only its first value.
        it.type == FilterTypeUi.CATEGORIES && it.selectedValues.isNotEmpty()
    }
    categoryFilter?.let {
        val paramCode = it.id
        val value = it.selectedValues.firstOrNull()?.id
        if (value != null) {
            parts += "$paramCode:$value"
        }
    }

    // BOOLEAN — groupés avec " AND "
    this
        .filter { it.type == FilterTypeUi.BOOLEAN && it.selectedValues.isNotEmpty() }
        .takeIf { it.isNotEmpty() }
        ?.let { list ->
            parts += list.mapNotNull { f ->
                val value = f.selectedValues.firstOrNull()?.id ?: return@mapNotNull null
                "${f.id}:$value"
            }.joinToString(" AND ")
        }

    // Filtres RANGE — "id:[selectedMin TO selectedMax]", ignorés si la sélection couvre toute la plage
    this
        .filter { it.type == FilterTypeUi.RANGE }
        .mapNotNull { filter ->
            val range = filter.range ?: return@mapNotNull null
            val min = range.selectedMin
            val max = range.selectedMax
            // A selection spanning the whole range adds nothing. With bounds 0..100, 0..100 is
            // skipped and 10..100 gives "id:[10 TO 100]".
            if (min == range.min && max == range.max) return@mapNotNull null
            Triple(filter.id, min, max)
        }
        .takeIf { it.isNotEmpty() }
        ?.let { list ->
            parts += list.joinToString(" AND ") { (id, min, max) ->
                "$id:[$min TO $max]"
            }
        }

    // Autres filtres (hors BOOLEAN, CATEGORIES et RANGE), regroupés par id
    val filtersWithValues = this.filter {
        // Any type not named here, including new ones, lands in this group.
        it.type != FilterTypeUi.BOOLEAN &&
        it.type != FilterTypeUi.CATEGORIES &&
        it.type != FilterTypeUi.RANGE &&
        it.selectedValues.isNotEmpty()
    }

    if (filtersWithValues.isNotEmpty()) {
        // Regroupe par id — plusieurs filtres peuvent partager le même id
        val groupedByParamId = filtersWithValues.groupBy { it.id }

        val categoryParts = mutableListOf<String>()
        // Filters "brand" with a and b and "color" with red give "brand:a OR brand:b AND
        // color:red". The OR clause has no parentheses.
        for ((paramId, parametersgroupedByParamId) in groupedByParamId) {
            // Aplatit les valeurs sélectionnées de tous les filtres du groupe
            val allValues = parametersgroupedByParamId.flatMap { it.selectedValues }
            // Ex: id:v1 OR id:v2
            val valuesClause = allValues.joinToString(" OR ") { value ->
                "$paramId:${value.id}"
            }
            categoryParts.add(valuesClause)
        }

        // Groupes séparés par " AND "
        parts += categoryParts.joinToString(" AND ")
    }

    // Still null when every filter had no selection or a full range.
    if (parts.isEmpty()) return null

    // Part order is category, then booleans, then ranges, then the rest.
    return parts.joinToString(" AND ")
}
