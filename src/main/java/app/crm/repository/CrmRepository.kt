package app.crm.repository

import com.tortevio.home.model.ElementEntryResultDTO
import com.tortevio.home.model.SubmitCustomerForm
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The CRM form shown when a search finds no product, and the sending of its answers.
 */
interface CrmRepository {
    fun loadElementEntries(): Single<ElementEntryResultDTO>

    fun submitCustomerForm(form: SubmitCustomerForm): Completable
}
