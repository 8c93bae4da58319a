package app.order.api

import Fj.b_2
import Fj.f_2
import Fj.s_2
import Fj.t_2
import Fj.w_2
import Fj.y_2
import fr.tortevio.mobileapps.order.shared.v0.AppOrderDetail
import fr.tortevio.mobileapps.order.shared.v0.OrderHistoryContainer
import hj.E_2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.u_2

/**
 * Definition of api to access AppOrder.
 */
internal interface BffOrderService {

  /**
   * Retrieve the orders
   * @param frontOffice Identify front office code
   */
  @f_2("/bff/order/v0/orders")
  fun getOrders(
    @t_2("numberOfMonths")
    numberOfMonths: Long?,
    @t_2("year")
    year: Int?,
    @t_2("frontOffice")
    frontOffice: String? = "AROM"
  ): u_2<OrderHistoryContainer>

  /**
   * Retrieve the order history at the given url
   */
  @f_2
  fun getOrderHistoryByUrl(
    @y_2
    url: String
  ): u_2<OrderHistoryContainer>

  /**
   * Retrieve one suborder by its orderId and subOrderId
   */
  @f_2("/bff/order/v0/order/{orderId}/subOrder/{subOrderId}")
  fun getOrderDetails(
    @s_2("orderId")
    orderId: String,
    @s_2("subOrderId")
    subOrderId: String,
    @t_2("frontOffice")
    frontOffice: String = "AROM"
  ): u_2<AppOrderDetail>

  /**
   * Retrieve invoice by suborderId and billingId
   */
  @f_2("/bff/order/v0/suborder/{suborderId}/invoice/{billingId}")
  @w_2
  fun getInvoice(
    @s_2("suborderId")
    subOrderId: String,
    @s_2("billingId")
    billingId: String
  ): u_2<E_2>

  /**
   * Delete a suborder
   * @param orderId Identify the order of the suborder
   * @param frontOffice Identify front office code
   */
  @b_2("/bff/order/v0/order/{orderId}/subOrder/{subOrderId}")
  fun deleteSubOrder(
    @s_2("orderId")
    orderId: String,
    @s_2("subOrderId")
    subOrderId: String,
    @t_2("frontOffice")
    frontOffice: String
  ): Completable

}
