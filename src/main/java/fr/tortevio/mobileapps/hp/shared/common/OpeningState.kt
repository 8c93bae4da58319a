package fr.tortevio.mobileapps.hp.shared.common

import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * Modèle représentant l'état d'ouverture d'un magasin.
 *
 * Ce modèle contient des informations sur la disponibilité du magasin,
 * ainsi que les heures de début et de fin d'ouverture si elles sont connues.
 *
 * @param isOpen Indique si le magasin est ouvert ou non.
 * @param startHour Heure d'ouverture du magasin, peut être nulle si inconnue.
 * @param endHour Heure de fermeture du magasin, peut être nulle si inconnue.
 */
@Serializable
data class OpeningState(
    val isOpen: Boolean,
    @Serializable(with = LocalTimeSerializer::class)
    val startHour: LocalTime? = null, // Peut être null si non disponible
    @Serializable(with = LocalTimeSerializer::class)
    val endHour: LocalTime? = null // Peut être null si non disponible
)
