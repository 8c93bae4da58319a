package app.di6;

import dagger.internal.Preconditions;
import app.environment2.EnvironmentRepository;
import app.remoteconfig.RemoteConfig;
import dagger.internal.Factory;

/**
 * Provides a {@link RemoteConfig} built by {@link RepositoryFactory}.
 */
public abstract class RepositoryBinding implements Factory {
    /**
     * Creates a {@link RemoteConfig} for the given environment through {@link RepositoryFactory}.
     * @param environment The environment to create the config for.
     * @return The created {@link RemoteConfig}.
     */
    public static RemoteConfig create(EnvironmentRepository environment) {
        // Each call asks RepositoryFactory.INSTANCE for a repository for this environment and
        // returns what Preconditions.checkNotNullFromProvides yields for it.
        return Preconditions.checkNotNullFromProvides(
                RepositoryFactory.INSTANCE.createRepository(environment)
        );
    }
}
