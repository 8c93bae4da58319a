/*
 * Rx predicate that passes only BottomTab.Success; null yields false, and a non-BottomTab value
 * makes the cast throw.
 */
package com.tortevio.online.plp

import com.tortevio.core.viewmodel.BottomTab
import io.reactivex.rxjava3.functions.Predicate

internal class SuccessStatePredicate<T>: Predicate<T> {

    override fun test(t: T): Boolean = (t as BottomTab?) == BottomTab.Success

    companion object {
        val instance = SuccessStatePredicate<Any>()
    }
}
