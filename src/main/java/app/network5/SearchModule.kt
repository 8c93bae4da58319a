/*
 * Builds the search service and its repository by hand. The shared JSON setup is extended to
 * decode polymorphic search items. A copy of the given HTTP client gets two interceptors placed
 * ahead of its own: one rewrites the request path and the other adds the search API key. The
 * Retrofit service built from these parts is what provideRepository takes, together with a
 * key-value store.
 */
package app.network5

import app.network.interceptors.PathRewriteInterceptor
import app.search.SearchApi
import app.storage2.KeyValueStore
import com.tortevio.android.search.model.BaseSearchItem
import com.tortevio.android.search.model.SuggestCategory
import com.tortevio.android.search.model.SuggestKeyword
import com.tortevio.core.json.Json
import com.tortevio.environment.model.Environment
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import search.SearchRepository
import search.SearchRepositoryImpl

object SearchModule {

	/**
	 * Uses header() rather than addHeader(), so a key already on the request is replaced instead
	 * of being sent twice.
	 */
	private fun addApiKeyHeader(
		env: Environment,
		chain: Interceptor.Chain
	): Response {
		val request = chain.request()
			.newBuilder()
			.header("X-Gravitee-Api-Key", env.apiKeys.search)
			.build()
		return chain.proceed(request)
	}

	fun provideRepository(service: SearchApi, sharedPreferences: KeyValueStore): SearchRepository {
		return SearchRepositoryImpl(service, sharedPreferences)
	}

	fun provideSearchService(
		env: Environment,
		okHttpClient: OkHttpClient,
		retrofitBuilder: Retrofit.Builder,
	): SearchApi {
		// Items are told apart by their "type" field. Because the default is null, an unknown type
		// decodes to null instead of failing the whole response.
		val moshi = Json.moshi.newBuilder()
			.add(
				PolymorphicJsonAdapterFactory
					.of(BaseSearchItem::class.java, "type")
					.withSubtype(SuggestCategory::class.java, "CATEGORY")
					.withSubtype(SuggestKeyword::class.java, "SUGGESTED_KEYWORD")
					.withDefaultValue(null)
			)
			.build()

		val newBuilder = okHttpClient.newBuilder()
		// both are inserted at the front, so the path rewrite runs before the API key header
		newBuilder.interceptors().add(0) { chain -> addApiKeyHeader(env, chain) }
		newBuilder.interceptors().add(0,
			PathRewriteInterceptor(
				env.urls.suffixUrl.search
			)
		)
		val retrofit = retrofitBuilder
			.client(newBuilder.build())
			.baseUrl(
				env.urls.oldBase
			)
			.addConverterFactory(MoshiConverterFactory.create(moshi))
			.build()

		return retrofit.create(SearchApi::class.java)
	}

}
