package app.di6;

import ah.b_2;
import app.environment2.EnvironmentRepository;
import app.remoteconfig.RemoteConfig;
import bh.a_2;

/**
 * Provides a {@link RemoteConfig} built by {@link RepositoryFactory}.
 */
public final class RepositoryBinding implements a_2 {
    /**
     * Creates a {@link RemoteConfig} for the given environment through {@link RepositoryFactory}.
     * @param environment The environment to create the config for.
     * @return The created {@link RemoteConfig}.
     */
    public static RemoteConfig create(EnvironmentRepository environment) {
        // Each call asks RepositoryFactory.instance for a repository for this environment and
        // returns what b_2.d yields for it.
        return b_2.d(
                RepositoryFactory.instance.createRepository(environment)
        );
    }
}
