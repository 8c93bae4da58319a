/*
 * Static provider that has AuthModule build AuthService from the environment, OkHttpClient and
 * Retrofit.Builder, throwing NullPointerException if the result is null.
 */
package app.di3;

import auth.AuthService;

import com.tortevio.environment.model.Environment;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class RetrofitModule implements Factory {
    public static AuthService provideRetrofitService(
            AuthModule module, Environment env, OkHttpClient client, Retrofit.Builder builder) {
        return Preconditions.checkNotNullFromProvides(module.provideAuthService(env, client, builder));
    }
}
