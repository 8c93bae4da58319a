package app.recycler

/**
 * @param item l'objet à afficher
 * @param viewType le type de viewType correspondant
 */
class AdapterItem(private val item: Any? = null, val viewType: Int? = null, private val viewGroup: Int? = null) {
    /**
     * Unchecked cast: a wrong CAST only fails where the result is used.
     */
    fun <CAST> getItem(): CAST {
        return item as CAST
    }
}
