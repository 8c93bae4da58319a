/*
 * Retrofit interface for the OpenID Connect realm: one call trades a grant for tokens, and another
 * reads the user profile with a bearer header, each returned as an RxJava Single.
 */
package auth

import io.reactivex.rxjava3.core.Single
import com.tortevio.authentication.model.TokenResponse
import com.tortevio.authentication.model.User
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthService {
    /**
     * Retrofit leaves out null fields, so grant_type decides which of code, refresh_token,
     * redirect_uri and code_verifier must be set.
     */
    @FormUrlEncoded
    @POST("/auth/realms/retail.example/protocol/openid-connect/token")
    fun requestToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String?,
        @Field("scope") scopes: String?,
        @Field("code") code: String?,
        @Field("refresh_token") refreshToken: String?,
        @Field("redirect_uri") redirectUri: String?,
        @Field("code_verifier") codeVerifier: String?,
    ): Single<TokenResponse>

    @GET("/auth/realms/retail.example/protocol/openid-connect/userinfo")
    fun getUserInfo(
        @Header("Authorization") authorizationHeader: String?,
    ): Single<User>
}
