/*
 * Static Dagger-style provider for AuthRepository that passes the context, environment, key-value
 * store, device repository and AuthService to AuthModule unchanged.
 */
package app.di3;

import android.content.Context;

import app.auth2.AuthRepository;
import app.ids.misc.XuaDeviceRepository;
import app.storage2.KeyValueStore;
import auth.AuthService;

import com.tortevio.environment.model.Environment;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ClientModule implements Factory {
    /**
     * Builds the AuthRepository through AuthModule and passes the result through Preconditions.checkNotNullFromProvides before
     * returning it.
     */
    public static AuthRepository provideClient(
            AuthModule module, Context c, Environment env, KeyValueStore store,
            XuaDeviceRepository reg, AuthService retrofit) {
        // A null from AuthModule becomes a NullPointerException here, so injection fails at this
        // provider instead of handing null to whatever depends on AuthRepository.
        return Preconditions.checkNotNullFromProvides(module.provideAuthRepository(c, env, store, reg, retrofit));
    }
}
