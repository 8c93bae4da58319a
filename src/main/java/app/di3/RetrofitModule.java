package app.di3;

import auth.AuthService;

import com.tortevio.environment.model.Environment;

import hj.z_2;

import retrofit2.Retrofit;

public final class RetrofitModule implements bh.a_2 {
    /**
     * Builds AuthService through AuthModule from the environment, client and Retrofit builder.
     */
    public static AuthService provideRetrofitService(
            AuthModule module, Environment env, z_2 client, Retrofit.Builder builder) {
        return ah.b_2.d(module.provideAuthService(env, client, builder));
    }
}
