/*
 * RxJava predicate that passes only the cart tab and drops every other bottom tab value.
 */
package com.tortevio.online.home

import com.tortevio.core.viewmodel.BottomTab
import io.reactivex.rxjava3.functions.Predicate

private object CartTabFilter : Predicate<BottomTab> {
    override fun test(t: BottomTab) = t == BottomTab.CartTab
}
