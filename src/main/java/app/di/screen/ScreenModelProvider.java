package app.di.screen;

import ah.b_2;
import bh.a_2;
import app.route2.AppRouter;

public final class ScreenModelProvider implements a_2 {
    /**
     * Calls the shared factory every time; this method keeps no instance of its own.
     */
    public static AppRouter provide() {
        return b_2.d(SupportFactories.instance.createAppRouter());
    }
}
