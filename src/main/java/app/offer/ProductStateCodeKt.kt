/*
 * Returns the price's status, or PriceColorRes.defaultColor when the price or its status is null.
 */
package app.offer

import theme.PriceColorRes
import com.tortevio.design.state.PriceUi

fun PriceUi?.resolveCode() = this?.status ?: PriceColorRes.defaultColor
