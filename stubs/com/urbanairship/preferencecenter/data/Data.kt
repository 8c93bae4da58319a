// Stand-in for the Airship SDK preference center data (not served here): plain holders.
package com.urbanairship.preferencecenter.data

class PreferenceCenterConfig(val id: String, val sections: List<Section>)

class Section(val items: List<Item>)

class CommonDisplay(val name: String?, val description: String?)

sealed class Item {
    class ContactSubscription(val subscriptionId: String, val display: CommonDisplay) : Item()
}
