/*
 * Builds the search objects by hand, innermost first: an OkHttpClient with a header interceptor
 * and a disk cache backs Retrofit, whose GsearchApiClient feeds RemoteDataSourceImpl, then
 * GsearchRepositoryImpl, then the view-model factory. The application must be stored before any
 * client is built, because the cache lives in its cache directory.
 */
package ai.prinolix.gsearch

import ai.prinolix.gsearch.data.remote.GsearchApiClient
import ai.prinolix.gsearch.data.remote.RemoteDataSource
import ai.prinolix.gsearch.data.remote.RemoteDataSourceImpl
import ai.prinolix.gsearch.data.repository.GsearchRepository
import ai.prinolix.gsearch.data.repository.GsearchRepositoryImpl
import ai.prinolix.gsearch.presentation.viewmodel.UnsplashViewModelFactory
import android.app.Application
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object Injector {

    /**
     * Only createPickerViewModelFactory sets this, and reading a lateinit before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var application: Application

    /**
     * Kept across calls so that factories built for the same cache directory share one Cache
     * object.
     */
    private var httpCache: Cache? = null

    private const val CONTENT_TYPE = "Content-Type"
    private const val APPLICATION_JSON = "application/json"

    /**
     * Each call builds a new repository, Retrofit instance and HTTP client; the disk cache is shared.
     */
    fun createPickerViewModelFactory(application: Application): UnsplashViewModelFactory {
        // This must run before createRepository, whose chain reaches createHttpClient, which reads
        // this field.
        this.application = application
        return UnsplashViewModelFactory(createRepository())
    }

    private fun createRepository(): GsearchRepository {
        return GsearchRepositoryImpl(createRemoteDataSource())
    }

    private fun createRemoteDataSource(): RemoteDataSource {
        return RemoteDataSourceImpl(createNetworkEndpoints())
    }

    private fun createNetworkEndpoints(): GsearchApiClient {
        return createRetrofitBuilder()
            .create(GsearchApiClient::class.java)
    }

    private fun createRetrofitBuilder(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(Config.baseUrl)
            .client(createHttpClient())
            .build()
    }

    private fun createHttpClient(): OkHttpClient {
        // The stored cache is reused only when its directory matches this application's cacheDir;
        // otherwise a 10 MiB (10,485,760-byte) cache is made and remembered.
        val cache = httpCache?.takeIf { it.directory == application.cacheDir } ?: Cache(application.cacheDir, 10 * 1024 * 1024).also { httpCache = it }
        val builder = OkHttpClient.Builder()
        builder.interceptors().add(createHeaderInterceptor())
        builder.cache(cache)
        // Added after the header interceptor, so logged requests already carry the Content-Type
        // header.
        if (Config.settings.isDebugApp) {
            builder.interceptors().add(createLoggingInterceptor())
        }
        return builder.build()
    }

    private fun createHeaderInterceptor() = Interceptor {
        val request = it.request().newBuilder()
        request.apply {
            header(CONTENT_TYPE, APPLICATION_JSON)
        }
        it.proceed(request.build())
    }

    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

}
