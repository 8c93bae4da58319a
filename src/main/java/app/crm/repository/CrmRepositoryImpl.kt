/*
 * Implements CrmRepository on top of CrmFormApi. Loading asks the service for the form whose id is
 * read from RemoteConfig, with a null config value sent as an empty string, and submitting
 * forwards the form unchanged.
 */
package app.crm.repository

import app.crm.api.CrmFormApi
import app.remoteconfig.RemoteConfig
import com.tortevio.home.model.ElementEntryResultDTO
import com.tortevio.home.model.SubmitCustomerForm
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class CrmRepositoryImpl(
    private val service: CrmFormApi,
    private val configManager: RemoteConfig,
) : CrmRepository {

    /**
     * The form's name is read from the remote config on each call.
     */
    override fun loadElementEntries(): Single<ElementEntryResultDTO> =
        service.getCustomerForm(configManager.getString(RemoteConfig.ConfigKey.MISSING_PRODUCT_SUGGEST_FORM_ID).orEmpty())

    /**
     * Returns the service's Completable as is, so its errors and threading come from CrmFormApi.
     */
    override fun submitCustomerForm(form: SubmitCustomerForm): Completable = service.submitCustomerForm(form)
}
