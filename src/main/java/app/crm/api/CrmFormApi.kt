/*
 * Retrofit interface for customer forms: one call fetches a form by name, and the other posts the
 * answers as the request body and completes with no payload.
 */
package app.crm.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST

import com.tortevio.home.model.ElementEntryResultDTO
import com.tortevio.home.model.SubmitCustomerForm

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface CrmFormApi {

    @POST("crm/v0/crm/form-entry")
    fun submitCustomerForm(@Body answers: SubmitCustomerForm): Completable

    @GET("crm/v0/crm/form/{formName}")
    fun getCustomerForm(@Path("formName") formName: String): Single<ElementEntryResultDTO>
}
