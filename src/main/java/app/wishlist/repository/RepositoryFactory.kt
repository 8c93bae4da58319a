package app.wishlist.repository

import app.remoteconfig.RemoteConfig
import app.storage2.KeyValueStore

/**
 * Factory responsible for producing instances of {@link WishlistRepository}.
 */
object RepositoryFactory {
    /**
     * Creates an instance of {@link WishlistRepository}
     *
     * @param configManager [RemoteConfig]
     * @param persistenceRepository [KeyValueStore]
     * @return An instance of [WishlistRepository]
     */
    fun createRepository(
        configManager: RemoteConfig,
        persistenceRepository: KeyValueStore
    ): WishlistRepository =
        WishlistRepositoryImpl(configManager, persistenceRepository)
}
