package app.config;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.inappupdate.UpdateController;
import app.remoteconfig.RemoteConfig;
import app.storage2.KeyValueStore;

public abstract class ModelProvider implements Factory {
    /**
     * Returns what Preconditions.checkNotNullFromProvides yields for a repository built from both the remote config and the
     * key-value store.
     */
    public static UpdateController provide(RemoteConfig remoteConfig, KeyValueStore keyValueStore) {
        return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.createRepository(remoteConfig, keyValueStore));
    }
}
