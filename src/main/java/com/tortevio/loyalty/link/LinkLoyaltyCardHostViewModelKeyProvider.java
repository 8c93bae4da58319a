/*
 * Provides the link host's view-model key by returning the class-name string after Dagger's
 * not-null check for provided values.
 */
package com.tortevio.loyalty.link;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class LinkLoyaltyCardHostViewModelKeyProvider implements Factory {
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(LinkLoyaltyCardHostViewModelName.viewModelClassName());
    }
}
