/*
 * A one-time signal, sent after a fetch error, that a card must be selected.
 */
package com.tortevio.loyalty.preference

internal sealed class PreferenceEvent {
    data object NeedSelectCard: PreferenceEvent()
}
