/*
 * An RxJava predicate that passes only the cart bottom tab.
 */
package com.tortevio.online.pdp

import com.tortevio.core.viewmodel.BottomTab
import io.reactivex.rxjava3.functions.Predicate

object SuccessPredicate : Predicate<BottomTab> {
    override fun test(t: BottomTab): Boolean = t == BottomTab.CartTab
}
