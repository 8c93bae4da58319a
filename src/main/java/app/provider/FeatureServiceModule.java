package app.provider;

import app.message.MessageRepository;
import injection.keys.ClassKeyProvider;
import injection.keys.ClassNameMapper;

public final class FeatureServiceModule implements ClassKeyProvider
{
    /**
     * Takes no dependencies. The repository from ServiceProvider.INSTANCE is returned through
     * ClassNameMapper.map.
     */
    public static MessageRepository provideFeatureService()
    {
        MessageRepository messageRepository = ServiceProvider.INSTANCE.createService();
        return ClassNameMapper.map(messageRepository);
    }
}
