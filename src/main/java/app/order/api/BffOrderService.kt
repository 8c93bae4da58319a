package app.order.api

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url
import fr.tortevio.mobileapps.order.shared.v0.AppOrderDetail
import fr.tortevio.mobileapps.order.shared.v0.OrderHistoryContainer
import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Definition of api to access AppOrder.
 */
internal interface BffOrderService {

  /**
   * Retrieve the orders
   * @param frontOffice Identify front office code
   */
  @GET("/bff/order/v0/orders")
  fun getOrders(
    @Query("numberOfMonths")
    numberOfMonths: Long?,
    @Query("year")
    year: Int?,
    @Query("frontOffice")
    frontOffice: String? = "AROM"
  ): Single<OrderHistoryContainer>

  /**
   * Retrieve the order history at the given url
   */
  @GET
  fun getOrderHistoryByUrl(
    @Url
    url: String
  ): Single<OrderHistoryContainer>

  /**
   * Retrieve one suborder by its orderId and subOrderId
   */
  @GET("/bff/order/v0/order/{orderId}/subOrder/{subOrderId}")
  fun getOrderDetails(
    @Path("orderId")
    orderId: String,
    @Path("subOrderId")
    subOrderId: String,
    @Query("frontOffice")
    frontOffice: String = "AROM"
  ): Single<AppOrderDetail>

  /**
   * Retrieve invoice by suborderId and billingId
   */
  @GET("/bff/order/v0/suborder/{suborderId}/invoice/{billingId}")
  @Streaming
  fun getInvoice(
    @Path("suborderId")
    subOrderId: String,
    @Path("billingId")
    billingId: String
  ): Single<ResponseBody>

  /**
   * Delete a suborder
   * @param orderId Identify the order of the suborder
   * @param frontOffice Identify front office code
   */
  @DELETE("/bff/order/v0/order/{orderId}/subOrder/{subOrderId}")
  fun deleteSubOrder(
    @Path("orderId")
    orderId: String,
    @Path("subOrderId")
    subOrderId: String,
    @Query("frontOffice")
    frontOffice: String
  ): Completable

}
