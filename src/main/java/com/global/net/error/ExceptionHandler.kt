/*
 * Turns any Throwable from a network call into one ResponseException that carries a numeric code,
 * a short message and the original error as its cause. An HttpException first goes to an optional
 * ErrorParser, which may turn the error body into a ServerException. If there is no parser or no
 * parsed result, the HTTP status picks a fixed label. Parse, connect, handshake and
 * connect-timeout failures get codes 600 to 603, and any other type gets 800.
 */
package com.global.net.error

import com.google.gson.JsonParseException
import java.io.IOException
import retrofit2.HttpException

/**
 * 非业务API异常处理
 */
object ExceptionHandler {
    fun toResponseException(
        e: Throwable,
        errorParser: ErrorParser? = null,
    ): ResponseException {
        return when (e) {
            is HttpException -> {
                // The error body is read only when a parser is given. Reading it consumes it. A
                // missing body or a null parse result falls through to the status table.
                val input = errorParser?.let { parser ->
                    e.response()?.errorBody()?.string()?.let { parser.parse(it) }
                }
                return input?.run {
                    ResponseException(errorCode, errorMsg, e)
                } ?: ResponseException(e.code(), when (e.code()) {
                    403 -> "FORBIDDEN"

                    404 -> "NOT FOUND"

                    408 -> "REQUEST TIMEOUT"

                    500 -> "INTERNAL SERVER ERROR"

                    502 -> "BAD GATEWAY"

                    503 -> "SERVICE UNAVAILABLE"

                    504 -> "GATEWAY TIMEOUT"

                    401 -> "UNAUTHORIZED"
                    else -> "NETWORK ERROR"
                }, e)
            }

            is ServerException -> {
                // errorCode is null when the one-argument constructor built the exception, so the
                // resulting code can be null.
                ResponseException(e.errorCode, e.errorMsg, e)
            }

            is JsonParseException

            , is org.json.JSONException

            , is java.text.ParseException -> {
                ResponseException(600, "JSON PARSE ERROR", e)
            }

            is java.net.ConnectException -> {
                ResponseException(601, "CONNECT ERROR", e)
            }
            is javax.net.ssl.SSLHandshakeException -> {
                ResponseException(602, "CERTIFICATE VALIDATION FAILED", e)
            }
            is org.apache.http.conn.ConnectTimeoutException -> {
                ResponseException(603, "CONNECT TIMEOUT", e)
            }

            else -> {
                ResponseException(800, "UNKNOWN EXCEPTION", e)
            }
        }
    }

    class ResponseException(val code: Int?, message: String?, cause: Throwable?) : Throwable(message, cause)

    interface ErrorParser {
        fun parse(error: String): ServerException?
    }

    /**
     * errorCode is declared in the body, so the generated equals, hashCode and toString use only
     * errorMsg.
     */
    data class ServerException(val errorMsg: String) : IOException() {
        var errorCode: Int? = null

        constructor(code: Int, errorMsg: String) : this(errorMsg) {
            errorCode = code
        }
    }
}
