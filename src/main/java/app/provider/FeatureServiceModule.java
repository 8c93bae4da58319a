package app.provider;

import app.message.MessageRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FeatureServiceModule implements Factory
{
    /**
     * Takes no dependencies. The repository from ServiceProvider.INSTANCE is returned through
     * Preconditions.checkNotNullFromProvides.
     */
    public static MessageRepository provideFeatureService()
    {
        MessageRepository messageRepository = ServiceProvider.INSTANCE.createService();
        return Preconditions.checkNotNullFromProvides(messageRepository);
    }
}
