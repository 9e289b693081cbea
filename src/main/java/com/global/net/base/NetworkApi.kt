/*
 * Builds Retrofit services for one server. The release flag of the shared NetworkRequestInfo picks
 * the host, and the OkHttp client gets the header interceptor, an optional extra interceptor and
 * certificate pins from the subclass. Answers parsed by the Gson converter go to
 * getServerException before they are returned. init must run before any create call.
 */
package com.global.net.base

import app.framework.net.info.NetworkRequestInfo
import app.net.interceptor.HeaderInterceptor
import com.global.net.error.ExceptionHandler
import com.global.net.http.OkHttp3Creator
import net.ixvito.ServiceFactory
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * A server the app talks to: its hosts, headers and certificate pins, and the Retrofit services on it.
 * An answer that the subclass finds to be a server error is thrown as that error.
 */
abstract class NetworkApi {

    abstract fun getFormalHost(): String

    abstract fun getProductHost(): String

    open fun getCertificatePinner(): CertificatePinner? = null

    open fun getInterceptor(): Interceptor? = null

    open fun createHeaderInterceptor(networkRequestInfo: NetworkRequestInfo): HeaderInterceptor =
        object : HeaderInterceptor(networkRequestInfo) {
            override fun onBuildRequest(builder: okhttp3.Request.Builder) {}
        }

    /**
     * By default no parsed answer counts as a server error.
     */
    open fun <T> getServerException(response: T): ExceptionHandler.ServerException? = null

    fun <T> create(serviceClass: Class<T>): T = ServiceFactory.createService(serviceClass) {
        baseUrl = if (requestInfo.isRelease) getFormalHost() else getProductHost()
        // The header interceptor is added before the subclass's own, so it runs first on each
        // request.
        client = OkHttp3Creator.build(config = {
            addInterceptor(createHeaderInterceptor(requestInfo))
            getInterceptor()?.let { addInterceptor(it) }
            certificatePinner = getCertificatePinner()
        })
        converterFactories.add(ServerErrorConverterFactory())
    }

    private inner class ServerErrorConverterFactory : Converter.Factory() {
        private val gson = GsonConverterFactory.create()

        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
            // Null when Gson offers no converter for the type, which leaves Retrofit to try other
            // factories.
            val converter = gson.responseBodyConverter(type, annotations, retrofit) ?: return null
            // The parsed object is checked after conversion; a non-null exception is thrown here,
            // so the service call fails with it instead of returning the object.
            return Converter<ResponseBody, Any?> { body ->
                converter.convert(body).also { response -> getServerException(response)?.let { throw it } }
            }
        }

        override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>,
                                          methodAnnotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? =
            gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    companion object {
        /**
         * Read by every create; calling create before init throws
         * UninitializedPropertyAccessException.
         */
        lateinit var requestInfo: NetworkRequestInfo

        fun init(info: NetworkRequestInfo) {
            requestInfo = info
        }
    }
}

/** Base of the classes that make the app's server calls. */
open class BaseRequest
