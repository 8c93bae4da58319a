/*
 * Supplies an AppRouter from SupportFactories.Factory.create(), passed through
 * checkNotNullFromProvides before being returned.
 */
package app.di.screen;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.route2.AppRouter;

public abstract class ScreenModelProvider implements Factory {
    public static AppRouter provide() {
        return Preconditions.checkNotNullFromProvides(SupportFactories.Factory.create());
    }
}
