package app.home.store

import android.text.Spannable
import com.tortevio.online.home.state.BookedSlotUi
import com.tortevio.online.home.state.DeliveryCostUi

/**
 * Sealed, so a `when` over StoreType without `else` must handle all five cases, and adding a case
 * breaks such callers until they handle it.
 */
sealed class StoreType {
    /**
     * Like LADPartner but without nextSlotDate. Cost lists are non-null and may be empty.
     */
    data class LADExpress(
        val typeId: Int, // ID du type
        val iconId: Int, // ID de l'icône
        val storeReference: String?, // Référence du magasin
        val name: String, // Nom du magasin
        val phoneNumber: String, // Numéro de téléphone
        val slot: BookedSlotUi?, // Créneau réservé
        val deliveryHours: Spannable?, // Heures de livraison
        val deliveryCost: List<DeliveryCostUi>, // Coûts de livraison
        val serviceCost: List<DeliveryCostUi>, // Coûts de service
    ) : StoreType()

    /**
     * The only delivery variant with nextSlotDate.
     */
    data class LAD(
        val typeId: Int, // ID du type
        val iconId: Int, // ID de l'icône
        val storeReference: String?,
        val name: String, // Nom du magasin
        val nextSlotDate: String?,  // Date du prochain créneau
        val phoneNumber: String, // Numéro de téléphone
        val slot: BookedSlotUi?, // Créneau réservé
        val deliveryHours: Spannable?, // Heures de livraison
        val deliveryCost: List<DeliveryCostUi>, // Coûts de livraison
        val serviceCost: List<DeliveryCostUi>, // Coûts de service
    ) : StoreType()

    data class LADPartner(
        val typeId: Int, // ID du type
        val iconId: Int, // ID de l'icône
        val storeReference: String?,
        val name: String, // Nom du magasin
        val phoneNumber: String, // Numéro de téléphone
        val slot: BookedSlotUi?, // Créneau réservé
        val deliveryHours: Spannable?, // Heures de livraison
        val deliveryCost: List<DeliveryCostUi>, // Coûts de livraison
        val serviceCost: List<DeliveryCostUi>, // Coûts de service
    ) : StoreType()

    /**
     * No storeReference or cost lists. phoneNumber and address may be null, unlike the delivery
     * variants' non-null phoneNumber.
     */
    data class PhysicalStore(
        val typeId: Int, // ID du type
        val iconId: Int, // ID de l'icône
        val name: String, // Nom du magasin
        val nextSlotDate: String?,  // Date du prochain créneau
        val phoneNumber: String?, // Numéro de téléphone
        val address: String?, // Adresse du magasin
        val slot: BookedSlotUi?, // Créneau réservé
        val exceptionalHour: List<ExceptionalHourUi> // Horaires exceptionnels
    ) : StoreType()

    /**
     * Singleton with no data, so every Unavailable is equal.
     */
    object Unavailable : StoreType()
}
