/*
 * Wraps a store model in a data class whose equality follows the wrapped store's.
 */
package store.location

import com.tortevio.android.store.model.Store

data class PhysicalStore(val store: Store)
