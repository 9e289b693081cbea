/*
 * Builds Retrofit service proxies from a per-call configuration and caches both the proxies and
 * the Retrofit instances behind them. Each call applies the init block to a new ServiceConfig and
 * returns a cached service for the same class and base URL when one exists. Otherwise it reuses,
 * or builds and caches, a Retrofit that matches all four settings, then creates the service from
 * it.
 */
package net.ixvito

import com.global.net.http.OkHttp3Creator
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap

object ServiceFactory {

  private val retrofitCache = ConcurrentHashMap<List<Any>, Retrofit>()
  private val serviceCache = ConcurrentHashMap<String, Any>()

  fun <T> createService(
    serviceClass: Class<T>,
    init: ServiceConfig.() -> Unit
  ): T {

    val config = ServiceConfig().apply(init)

    // Only the class name and base URL form this key, so a later call with the same pair returns
    // the earlier proxy even if its client or factories differ.
    val key = serviceClass.name + config.baseUrl
    serviceCache[key]?.let {
      return it as T
    }

    // a Retrofit is shared only by services of the same base url, client and factories
    val retrofitKey = listOf(config.baseUrl, config.client, config.callAdapterFactories, config.converterFactories)
    val retrofit = retrofitCache[retrofitKey]
      ?: Retrofit.Builder()
        .apply {
          baseUrl(config.baseUrl)
          client(config.client)

          // Factories are added in list order, and Retrofit consults them in that order.
          callAdapterFactories().addAll(config.callAdapterFactories)
          converterFactories().addAll(config.converterFactories)
        }
        .build()
        .also { retrofitCache[retrofitKey] = it }

    val service = retrofit.create(serviceClass)
    serviceCache[key] = service as Any
    return service
  }


  /**
   * retrofit2 配置
   */
  class ServiceConfig {

    /**
     * default okHttpClient
     */
    var client: OkHttpClient = OkHttp3Creator.build()

    /**
     * base url 必须以 “/”结束，否则报错
     */
    var baseUrl = ""
      set(value) {
        // Appends a trailing slash when it is missing, e.g. "api/v1" is stored as "api/v1/". The
        // initial empty value never passes through this setter.
        field = if (value.endsWith("/")) {
          value
        } else {
          "${value}/"
        }
      }
      get() {
        return field
      }

    /**
     * Both lists start empty and are filled in the init block. As part of the Retrofit key, lists
     * that are equal element by element lead to the same Retrofit being shared.
     */
    val callAdapterFactories: MutableList<CallAdapter.Factory> = ArrayList()
    val converterFactories: MutableList<Converter.Factory> = ArrayList()

  }
}
