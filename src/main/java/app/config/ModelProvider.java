package app.config;

import ah.b_2;
import bh.a_2;
import app.inappupdate.UpdateController;
import app.remoteconfig.RemoteConfig;
import app.storage2.KeyValueStore;

public final class ModelProvider implements a_2 {
    /**
     * Returns what b_2.d yields for a repository built from both the remote config and the
     * key-value store.
     */
    public static UpdateController provide(RemoteConfig remoteConfig, KeyValueStore keyValueStore) {
        return b_2.d(ConfigModule.instance.createRepository(remoteConfig, keyValueStore));
    }
}
