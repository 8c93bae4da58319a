package app.di3;

import android.content.Context;

import app.auth2.AuthRepository;
import app.ids.misc.XuaDeviceRepository;
import app.storage2.KeyValueStore;
import auth.AuthService;

import com.tortevio.environment.model.Environment;

public final class ClientModule implements bh.a_2 {
    /**
     * Builds the AuthRepository through AuthModule and passes the result through ah.b_2.d before
     * returning it.
     */
    public static AuthRepository provideClient(
            AuthModule module, Context c, Environment env, KeyValueStore store,
            XuaDeviceRepository reg, AuthService retrofit) {
        return ah.b_2.d(module.provideAuthRepository(c, env, store, reg, retrofit));
    }
}
