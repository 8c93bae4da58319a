package app.push.subscriptions

import android.annotation.SuppressLint
import Cg.c_2
import Dg.f_2
import app.contact.ContactChannelItem
import com.urbanairship.UAirship
import gg.u_2

/**
 * True when none of the configuration's subscriptions is currently active.
 */
@SuppressLint("CheckResult")
fun isFullySubscribed(configurationId: String): Boolean =
    getConfigurationSubscriptions(configurationId).none { getActiveSubscriptionIds().contains(it.g()) }

fun subscribeMissing(configurationId: String) {
    // Active ids are read once, before any subscribe call, so the whole loop checks against that
    // one snapshot.
    val activeSubs = getActiveSubscriptionIds()
    val configSubs = getConfigurationSubscriptionIds(configurationId)

    configSubs.forEach {
        if (activeSubs.contains(it).not()) {
            subscribe(it)
        }
    }
}

fun subscribe(subscriptionId: String) {
    subscribeAll(listOf(subscriptionId))
}

/**
 * One call chain per id; an empty list makes no calls.
 */
fun subscribeAll(subscriptionIds: List<String>) {
    subscriptionIds.forEach { subscriptionId ->
        UAirship.L().p().I().d(subscriptionId, u_2.APP).a()
    }
}

fun unsubscribe(subscriptionId: String) {
    unsubscribeAll(listOf(subscriptionId))
}

fun unsubscribeAll(subscriptionIds: List<String>) {
    subscriptionIds.forEach { subscriptionId ->
        UAirship.L().p().I().e(subscriptionId, u_2.APP).a()
    }
}

@SuppressLint("CheckResult")
fun getConfigurationSubscriptionIds(configurationId: String): List<String> =
    getConfigurationSubscriptions(configurationId).map { sub -> sub.g() }

/**
 * A null at either step yields an empty list. Only entries of type f_2.d_2 are kept; other entries
 * are dropped.
 */
@SuppressLint("CheckResult")
fun getConfigurationSubscriptions(configurationId: String): List<f_2.d_2> {
    val res = mutableListOf<f_2.d_2>()
    c_2.h.a().p(configurationId)
        .get()?.h()?.forEach { item ->
            res.addAll(item.g().filterIsInstance<f_2.d_2>())
        }
    return res
}

@SuppressLint("CheckResult")
fun getConfigurationItems(configurationId: String): List<ContactChannelItem> {
    val res = mutableListOf<ContactChannelItem>()
    c_2.h.a()
        .p(configurationId)
        .get()?.h()?.forEach { row ->
            row.g().filterIsInstance<f_2.d_2>().forEach {
                res.add(
                    ContactChannelItem(
                        it.b().c(),
                        it.b().b(),
                        it.g()
                    )
                )
            }
        }
    return res
}

/**
 * A null result gives an empty list; only the map keys are used as ids.
 */
fun getActiveSubscriptionIds(): List<String> =
    UAirship.L().p().V(true).get()?.keys?.toList() ?: emptyList()
