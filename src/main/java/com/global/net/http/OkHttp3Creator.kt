/*
 * Builds an OkHttpClient from a Config that is filled by a DSL lambda. A second lambda then runs
 * directly on the builder. Timeouts are in seconds, a cache is added only when cacheDir is set,
 * and interceptors are registered in list order. TLS takes one of two branches: either a
 * certificate pinner, or a socket factory paired with cfg.trustManager. In the second branch, when
 * no factory was supplied, one is created from an SSLContext initialised with that trust manager.
 */
package com.global.net.http

import java.io.File
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object OkHttp3Creator {
    fun build(
        okHttp3Build: OkHttpClient.Builder.() -> Unit = {},
        config: Config.() -> Unit = {}
    ): OkHttpClient {
        // The config lambda runs before any builder call, so every Config value is settled first.
        val cfg = Config().apply(config)
        val builder = OkHttpClient.Builder().apply {
            connectTimeout(cfg.connectTimeout, unit = TimeUnit.SECONDS)
            readTimeout(cfg.readTimeout, unit = TimeUnit.SECONDS)
            writeTimeout(cfg.writeTimeout, unit = TimeUnit.SECONDS)
            // cacheSize is in bytes. The default 30 * 1024 * 1024 equals 31,457,280.
            cfg.cacheDir?.let { cache(Cache(it, cfg.cacheSize)) }
            cfg.interceptors.forEach { addInterceptor(it) }

            // When a pinner is set, the Config socket factory, trust manager and hostname verifier
            // are not applied at all.
            if (cfg.certificatePinner != null) {
                certificatePinner(cfg.certificatePinner!!)
            } else {
                if (cfg.sslSocketFactory == null) {
                    // The factory is built from the same trust manager that is passed alongside
                    // it, so the two stay consistent.
                    val trustManagers = arrayOf<TrustManager>(cfg.trustManager)
                    try {
                        val sslContext = SSLContext.getInstance("SSL")
                        sslContext.init(null, trustManagers, SecureRandom())
                        cfg.sslSocketFactory = sslContext.socketFactory
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                sslSocketFactory(cfg.sslSocketFactory!!, cfg.trustManager)
                // Without an explicit verifier OkHttp's own hostname verification applies
                cfg.hostnameVerifier?.let { hostnameVerifier(it) }
            }
        }
        // This runs after every Config-driven setting, so anything set here replaces those values.
        builder.okHttp3Build()
        return builder.build()
    }

    class Config {
        /**
         * These are added as application interceptors, in insertion order.
         */
        val interceptors = mutableListOf<Interceptor>()
        fun addInterceptor(interceptor: Interceptor) {
            interceptors.add(interceptor)
        }

        var cacheDir: File? = null
        var sslSocketFactory: SSLSocketFactory? = null
        var hostnameVerifier: HostnameVerifier? = null
        var certificatePinner: CertificatePinner? = null
        /**
         * The value is in seconds. In OkHttp, 0 means no timeout.
         */
        var connectTimeout = 30L
        var readTimeout = 30L
        var writeTimeout = 30L
        var cacheSize = 30L * 1024 * 1024 // 30M
        /**
         * This is evaluated when each Config is constructed, so platform trust is the default
         * unless it is reassigned.
         */
        var trustManager: X509TrustManager = platformTrustManager()

        // Trust manager backed by the platform's default trust store
        private fun platformTrustManager(): X509TrustManager {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            // first throws NoSuchElementException if the default factory yields no
            // X509TrustManager.
            return factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        }

        class AcceptAllTrustManager : X509TrustManager {
            override fun checkClientTrusted(
                chain: Array<X509Certificate>,
                authType: String
            ) {
            }

            override fun checkServerTrusted(
                chain: Array<X509Certificate>,
                authType: String
            ) {
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return arrayOf()
            }
        }
    }

    object AcceptAllHostnameVerifier : HostnameVerifier {
        override fun verify(hostname: String, session: SSLSession): Boolean = true
    }
}
