/*
 * Helpers over Airship contact subscription lists and Preference Center configurations.
 * Configuration lookups walk a config's sections and keep only contact subscription items. Active
 * ids come from the contact's subscription lists. Subscribe and unsubscribe edit one id at a time
 * in APP scope. Each lookup waits on an Airship pending result with get().
 */
package app.push.subscriptions

import android.annotation.SuppressLint
import app.contact.ContactChannelItem
import com.urbanairship.UAirship
import com.urbanairship.contacts.Scope
import com.urbanairship.preferencecenter.PreferenceCenter
import com.urbanairship.preferencecenter.data.Item

/**
 * True when none of the configuration's subscriptions is currently active.
 */
@SuppressLint("CheckResult")
fun isFullySubscribed(configurationId: String): Boolean =
    getConfigurationSubscriptions(configurationId).none { getActiveSubscriptionIds().contains(it.subscriptionId) }

/**
 * Active ids are fetched once. Then each config id not among them is subscribed separately; config
 * [a,b,c] with active [b] subscribes a, then c.
 */
fun subscribeMissing(configurationId: String) {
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
 * Every id gets its own editor and apply, so n ids make n separate edits; an empty list does
 * nothing.
 */
fun subscribeAll(subscriptionIds: List<String>) {
    subscriptionIds.forEach { subscriptionId ->
        UAirship.shared().contact.editSubscriptionLists().subscribe(subscriptionId, Scope.APP).apply()
    }
}

fun unsubscribe(subscriptionId: String) {
    unsubscribeAll(listOf(subscriptionId))
}

/**
 * Mirrors subscribeAll: one editor and apply per id, in APP scope.
 */
fun unsubscribeAll(subscriptionIds: List<String>) {
    subscriptionIds.forEach { subscriptionId ->
        UAirship.shared().contact.editSubscriptionLists().unsubscribe(subscriptionId, Scope.APP).apply()
    }
}

@SuppressLint("CheckResult")
fun getConfigurationSubscriptionIds(configurationId: String): List<String> =
    getConfigurationSubscriptions(configurationId).map { sub -> sub.subscriptionId }

/**
 * A null at either step yields an empty list. Only contact subscription entries are kept; other entries
 * are dropped.
 */
@SuppressLint("CheckResult")
fun getConfigurationSubscriptions(configurationId: String): List<Item.ContactSubscription> {
    // Items keep section order, and an id that appears in two sections is kept twice.
    val res = mutableListOf<Item.ContactSubscription>()
    PreferenceCenter.shared().getConfig(configurationId)
        .get()?.sections?.forEach { item ->
            res.addAll(item.items.filterIsInstance<Item.ContactSubscription>())
        }
    return res
}

@SuppressLint("CheckResult")
fun getConfigurationItems(configurationId: String): List<ContactChannelItem> {
    // Same walk as getConfigurationSubscriptions, but each item becomes a ContactChannelItem of
    // display name, description and subscription id.
    val res = mutableListOf<ContactChannelItem>()
    PreferenceCenter.shared()
        .getConfig(configurationId)
        .get()?.sections?.forEach { row ->
            row.items.filterIsInstance<Item.ContactSubscription>().forEach {
                res.add(
                    ContactChannelItem(
                        it.display.name,
                        it.display.description,
                        it.subscriptionId
                    )
                )
            }
        }
    return res
}

/**
 * The map's keys are the subscription list ids; a null result yields an empty list.
 */
fun getActiveSubscriptionIds(): List<String> =
    UAirship.shared().contact.getSubscriptionLists(true).get()?.keys?.toList() ?: emptyList()
