/*
 * Models deeplink destinations as a closed tree of order screens and notification screens, matched
 * by type.
 */
package fr.tortevio.mobileapps.account.shared.v0

import kotlinx.serialization.Serializable

public sealed class AppAccountDeeplinkResult {
    @Serializable
    public sealed class Order : AppAccountDeeplinkResult() {
        /**
         * Leaves hold no properties and are plain classes, so two instances never compare equal;
         * check them with is.
         */
        @Serializable
        public class OnlineList : Order()

        @Serializable
        public class OnlineDetail : Order()

        @Serializable
        public class StoreList : Order()
    }

    @Serializable
    public sealed class Notification : AppAccountDeeplinkResult() {
        @Serializable
        public class Messages : Notification()

        @Serializable
        public class Center : Notification()
    }
}
