@file:JvmName("EngineKt")

package base

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Built once on first access and shared by every client that uses it.
 */
val engine: HttpClientEngine by lazy {
    OkHttp.create {
        config {
            connectTimeout(120_000, TimeUnit.MILLISECONDS)
            readTimeout(120_000, TimeUnit.MILLISECONDS)
            writeTimeout(120_000, TimeUnit.MILLISECONDS)
            addInterceptor(
                HttpLoggingInterceptor()
                    .apply {
                        // NONE: each client logs as its loggingParams say, through Ktor's Logging.
                        level = HttpLoggingInterceptor.Level.NONE
                        // Keep the bearer token out of the logs
                        redactHeader("Authorization")
                    }
            )
        }
    }
}
